/*
 * Holds one entry's numeric id together with its name_ar and name_en strings.
 */
package com.zalnodex.main.support.webservice.service.models;

import java.io.Serializable;

public class governmentModel implements Serializable {
    public int id;
    public String name_ar;
    public String name_en;
}
