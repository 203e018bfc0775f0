package com.rennetix.models.wrappers;

/**
 * Facebook Graph "me" reply for the fields id, picture, name, email, gender and friends; friends
 * holds the first page, later pages are appended to its data.
 */
public class FbInfo {

    private String email;
    private FriendsWrapper friends;
    private String gender;
    /**
     * Facebook user id as a string, the value stored as facebookId on User and UserDetails.
     */
    private String id;
    private String name;
    /**
     * Read as picture.data.url; any level may be null, so check each one.
     */
    private Picture picture;

    public String getEmail() {
        return email;
    }

    public FriendsWrapper getFriends() {
        return friends;
    }

    public String getGender() {
        return gender;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Picture getPicture() {
        return picture;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Graph picture object: {"data": {"url": ...}}.
     */
    public static class Picture {

        private PictureData data;

        public PictureData getData() {
            return data;
        }

        public void setData(PictureData data) {
            this.data = data;
        }
    }

    /**
     * Has no setter, so only parsing fills url.
     */
    public static class PictureData {

        private String url;

        public String getUrl() {
            return url;
        }
    }
}
