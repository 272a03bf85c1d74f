/*
 * Plain holder for one USER_DATA row: the row key, the numeric user id, the token and the profile
 * fields, all strings except the two ids. UserDataDao fills it from a cursor through the full
 * constructor or the setters, and reads it through the getters when binding a statement. The
 * no-argument and key-only constructors leave every other field at its default.
 */
package cn.com.zenvinia.mlsz.db;

/**
 * Entity mapped to table USER_DATA (greenDAO 2 entity layout): the logged-in user and the login
 * token. LoginDataManager keeps at most one row.
 */
public class UserData {

    /**
     * Null until the row is inserted. UserDataDao then sets it from the SQLite row id.
     */
    private Long id;
    /**
     * Primitive, so it cannot be null. It defaults to 0 and maps to a NOT NULL column.
     */
    private int user_id;
    private String token;
    private String nickname;
    private String face_image;
    private String level_name;
    private String mobile;
    /**
     * Held as text rather than a number, and stored and returned exactly as given.
     */
    private String score;
    private String sex;
    private String region;
    private String em_value;

    public UserData() {
    }

    public UserData(Long id) {
        this.id = id;
    }

    /**
     * Argument order follows the column order, which UserDataDao's readEntity relies on when it
     * passes cursor values by position.
     */
    public UserData(Long id, int user_id, String token, String nickname, String face_image, String level_name, String mobile, String score, String sex, String region, String em_value) {
        this.id = id;
        this.user_id = user_id;
        this.token = token;
        this.nickname = nickname;
        this.face_image = face_image;
        this.level_name = level_name;
        this.mobile = mobile;
        this.score = score;
        this.sex = sex;
        this.region = region;
        this.em_value = em_value;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getFace_image() {
        return face_image;
    }

    public void setFace_image(String face_image) {
        this.face_image = face_image;
    }

    public String getLevel_name() {
        return level_name;
    }

    public void setLevel_name(String level_name) {
        this.level_name = level_name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getEm_value() {
        return em_value;
    }

    public void setEm_value(String em_value) {
        this.em_value = em_value;
    }

}
