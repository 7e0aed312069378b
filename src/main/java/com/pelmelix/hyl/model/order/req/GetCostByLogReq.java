package com.pelmelix.hyl.model.order.req;

/**
 * 按位置计算装卸费请求
 */
public class GetCostByLogReq {
}
