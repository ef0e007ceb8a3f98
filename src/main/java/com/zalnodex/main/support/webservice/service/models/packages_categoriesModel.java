/*
 * Declares no members, so an instance carries no data of its own.
 */
package com.zalnodex.main.support.webservice.service.models;

import java.io.Serializable;

public class packages_categoriesModel implements Serializable {
}
