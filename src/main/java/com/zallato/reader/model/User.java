/*
 * Holds the profile and session data of one user in a single process-wide instance. getInstance
 * creates it on the first call and returns the same object afterwards. The private constructor
 * leaves every field null or false. Fields are plain Strings, Integers and one boolean, stored and
 * returned by their accessors with no checks or conversion, so birthdate, zip code and similar
 * fields keep whatever text callers store. clear resets only some of the fields and keeps the same
 * object.
 */
package com.zallato.reader.model;

public class User
{
    /**
     * The one shared instance, null until getInstance is first called.
     */
    private static User user;

    private String account_id;
    private String apple_id;

    private String first_name;
    private String last_name;

    private String address;
    private String city;
    private String state;
    private String zip_code;
    private String country;
    private String telephone;
    private String cellphone;
    private String email;
    private String description;
    private String self_description;
    private String password;
    private String username;
    private Integer gender;
    private String birthdate;
    private String token;
    /**
     * Integer rather than int, so null can mean unset; clear sets level back to null.
     */
    private Integer level;
    private Integer masterCatalogId;

    private String deviceID;
    private String appplatform;
    /**
     * A separate flag that setToken does not change, and clear leaves both token and this flag as
     * they were.
     */
    private boolean tokenProvided;

    /**
     * Every caller gets the same object, so a value set in one place is seen by all code that
     * calls getInstance.
     */
    public static User getInstance()
    {
        if (user == null)
        {
            user = new User();
        }
        return user;
    }

    /**
     * Private, so code outside this class can only obtain the instance through getInstance.
     */
    private User() { }

    /**
     * Nulls only account id, username, email, password and level. Names, address fields, phones,
     * descriptions, gender, birthdate, token, tokenProvided, masterCatalogId, deviceID and
     * appplatform all keep their values.
     */
    public void clear()
    {
        setAccount_id(null);
        setUsername(null);
        setEmail(null);
        setPassword(null);
        setLevel(null);
    }

    public String getAccount_id()
    {
        return account_id;
    }

    public String getAddress()
    {
        return address;
    }

    public String getApple_id()
    {
        return apple_id;
    }

    public String getAppplatform()
    {
        return appplatform;
    }

    public String getBirthdate()
    {
        return birthdate;
    }

    public String getCellphone()
    {
        return cellphone;
    }

    public String getCity()
    {
        return city;
    }

    public String getCountry()
    {
        return country;
    }

    public String getDescription()
    {
        return description;
    }

    public String getDeviceID()
    {
        return deviceID;
    }

    public String getEmail()
    {
        return email;
    }

    public String getFirst_name()
    {
        return first_name;
    }

    public Integer getGender()
    {
        return gender;
    }

    public String getLast_name()
    {
        return last_name;
    }

    public Integer getLevel()
    {
        return level;
    }

    public Integer getMasterCatalogId()
    {
        return masterCatalogId;
    }

    public String getPassword()
    {
        return password;
    }

    public String getSelf_description()
    {
        return self_description;
    }

    public String getState()
    {
        return state;
    }

    public String getTelephone()
    {
        return telephone;
    }

    public String getToken()
    {
        return token;
    }

    public String getUsername()
    {
        return username;
    }

    public String getZip_code()
    {
        return zip_code;
    }

    public boolean isTokenProvided()
    {
        return tokenProvided;
    }

    public void setAccount_id(String account_id)
    {
        this.account_id = account_id;
    }

    public void setAddress(String address)
    {
        this.address = address;
    }

    public void setApple_id(String apple_id)
    {
        this.apple_id = apple_id;
    }

    public void setAppplatform(String appplatform)
    {
        this.appplatform = appplatform;
    }

    public void setBirthdate(String birthdate)
    {
        this.birthdate = birthdate;
    }

    public void setCellphone(String cellphone)
    {
        this.cellphone = cellphone;
    }

    public void setCity(String city)
    {
        this.city = city;
    }

    public void setCountry(String country)
    {
        this.country = country;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    public void setDeviceID(String deviceID)
    {
        this.deviceID = deviceID;
    }

    public void setEmail(String email)
    {
        this.email = email;
    }

    public void setFirst_name(String first_name)
    {
        this.first_name = first_name;
    }

    public void setGender(Integer gender)
    {
        this.gender = gender;
    }

    public void setLast_name(String last_name)
    {
        this.last_name = last_name;
    }

    public void setLevel(Integer level)
    {
        this.level = level;
    }

    public void setMasterCatalogId(Integer masterCatalogId)
    {
        this.masterCatalogId = masterCatalogId;
    }

    public void setPassword(String password)
    {
        this.password = password;
    }

    public void setSelf_description(String self_description)
    {
        this.self_description = self_description;
    }

    public void setState(String state)
    {
        this.state = state;
    }

    public void setTelephone(String telephone)
    {
        this.telephone = telephone;
    }

    public void setToken(String token)
    {
        this.token = token;
    }

    public void setTokenProvided(boolean tokenProvided)
    {
        this.tokenProvided = tokenProvided;
    }

    public void setUsername(String username)
    {
        this.username = username;
    }

    public void setZip_code(String zip_code)
    {
        this.zip_code = zip_code;
    }
}
