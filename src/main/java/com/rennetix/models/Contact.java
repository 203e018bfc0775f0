package com.rennetix.models;

import com.orm.SugarRecord;

/**
 * Emergency contact stored in the CONTACT table; the phone number is kept as entered.
 */
public class Contact extends SugarRecord {

    private String name;
    private String phone;

    /**
     * Sugar ORM builds the rows it reads back from the table through this no-argument constructor.
     */
    public Contact() {
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
