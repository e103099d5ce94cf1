/*
 * Request body pairing an action string with a list of URL strings.
 */
package com.fentedex.libaipicenhance.entities;

import java.util.List;

public class MellaZoEnhanceBodyEntity {

    public String action;
    public List<String> url;

}
