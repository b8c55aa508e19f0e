/*
 * Holds one team member as read from the team table, set once through the constructor and handed
 * to the list adapter through getters. There are no setters, so a bean never changes after it is
 * built. The id and bio are stored but have no getter here.
 */
package com.selriren.lafzikar.database_items;

/**
 * One row of the team table: id, name, designation, mobile, email, facebook_id, picture and bio.
 */
public class TeamBean {

    private int id;

    private String name;

    private String designation;

    private String mobile;

    private String email;

    private String facebook_id;

    private String picture;

    private String bio;

    /**
     * Arguments follow the table's column order. Every value is stored as given, null included,
     * with no checks.
     */
    public TeamBean(int id, String name, String designation, String mobile, String email,
                    String facebook_id, String picture, String bio) {
        this.id=id;
        this.name=name;
        this.designation=designation;
        this.mobile=mobile;
        this.email=email;
        this.facebook_id=facebook_id;
        this.picture=picture;
        this.bio=bio;
    }

    public String getName() {
        return name;
    }

    public String getDesignation() {
        return designation;
    }

    public String getMobile() {
        return mobile;
    }

    public String getEmail() {
        return email;
    }

    public String getFacebook_id() {
        return facebook_id;
    }

    public String getPicture() {
        return picture;
    }
}
