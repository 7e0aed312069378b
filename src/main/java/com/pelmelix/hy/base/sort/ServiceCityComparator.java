/*
 * Orders service city entries by their letter field, putting "@" before every other letter and "#"
 * after every other one, with plain string order in between.
 */
package com.pelmelix.hy.base.sort;

import com.pelmelix.hyl.model.me.bean.ServiceCityBean;

import java.util.Comparator;

/**
 * 服务城市比较器，按首字母排序，@ 排在最前，# 排在最后
 */
public class ServiceCityComparator implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        ServiceCityBean p1 = (ServiceCityBean) o1;
        ServiceCityBean p2 = (ServiceCityBean) o2;

        return compareBeans(p1, p2);
    }

    public int compareBeans(ServiceCityBean data1, ServiceCityBean data2) {
        if (data1.getLetter().equals(data2.getLetter())) {
            return 0;
        }
        if (!data1.getLetter().equals("@")
                && !data2.getLetter().equals("#")) {
            if (data1.getLetter().equals("#")
                    || data2.getLetter().equals("@")) {
                return 1;
            }
            // Example: "B" against "A" gives a positive result, "@" against "A" falls to the -1
            // below, and "#" against "A" returns 1 above.
            return data1.getLetter().compareTo(data2.getLetter());
        }

        return (-1);
    }
}
