/*
 * Holds a coupon's code and its name_ar and name_en as public strings.
 */
package com.zalnodex.main.support.webservice.service.models;

import java.io.Serializable;

public class couponModel implements Serializable {
    public String name_ar;
    public String name_en;
    public String code;
}
