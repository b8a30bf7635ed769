/*
 * A named group of child model strings.
 */
package com.samsung.ecomm.api.krypton.model;

import java.util.List;

public class KryptonProductDetailsChildModel {

    public String groupName;
    public List<String> children;

}
