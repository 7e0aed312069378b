/*
 * Reply to a vehicle request, holding a message string and a flag. An unset flag reads false, so
 * an absent value cannot be told apart from an explicit false.
 */
package com.pelmelix.hyl.model.order.rsp;

import com.pelmelix.hyl.net.model.BaseBean;

/*
{
"info":"有错误信息",
"useCar":true:是否调车
}
 */
public class UseCarBean extends BaseBean {
    private String info;
    private boolean useCar;

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public boolean isUseCar() {
        return useCar;
    }

    public void setUseCar(boolean useCar) {
        this.useCar = useCar;
    }
}
