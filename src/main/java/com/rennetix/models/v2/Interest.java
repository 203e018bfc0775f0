package com.rennetix.models.v2;

/**
 * Body of an interest request; type names the product, e.g. "powerbank" or "bikemount".
 */
public class Interest {

    /**
     * Has no SerializedName, so Gson writes it under the key "type".
     */
    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
