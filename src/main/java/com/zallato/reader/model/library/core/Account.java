/*
 * Holds one user's account profile as a mutable bean. Each private field is read and written only
 * through its matching getter and setter, with no validation, conversion or derived values, so
 * whatever a caller stores comes back unchanged. Accessor names are camel case while several
 * fields use underscores, so a property name and its field are not always spelled alike.
 */
package com.zallato.reader.model.library.core;

/**
 * 
 * @Description: 账户信息
 * 
 */
public class Account {
	/**
	 * Starts at 0, the int default, until setAccountID is called, so 0 cannot be told apart from
	 * an id that was never set.
	 */
	private int account_id;
	private String username;
	private String first_name;
	private String middle_name;
	private String last_name;
	private String email;
	/**
	 * Kept exactly as passed to setPassword and returned unchanged by getPassword.
	 */
	private String password;
	/**
	 * Kept as a String; no date format is parsed or checked, so "1990-01-31" and "31/01/1990" are
	 * both accepted as given.
	 */
	private String birthdate;
	/**
	 * A bare int code with no range enforced; a fresh object reports 0.
	 */
	private int gender;
	private String telephone;
	private String cellphone;
	private String country;
	private String state;
	private String city;
	private String zip_code;
	private String address;
	private String self_description;
	private String apple_id;
	private String deviceID;
	/**
	 * Spelled with three p's, and getAppplatform and setAppplatform keep that spelling.
	 */
	private String appplatform;

	public int getAccountID() {
		return account_id;
	}

	public String getAddress() {
		return address;
	}

	public String getAppleID() {
		return apple_id;
	}

	public String getAppplatform() {
		return appplatform;
	}

	public String getBirthdate() {
		return birthdate;
	}

	public String getCellphone() {
		return cellphone;
	}

	public String getCity() {
		return city;
	}

	public String getCountry() {
		return country;
	}

	public String getDeviceID() {
		return deviceID;
	}

	public String getEmail() {
		return email;
	}

	public String getFirstName() {
		return first_name;
	}

	public int getGender() {
		return gender;
	}

	public String getLastName() {
		return last_name;
	}

	public String getMiddleName() {
		return middle_name;
	}

	public String getPassword() {
		return password;
	}

	public String getSelfDescription() {
		return self_description;
	}

	public String getState() {
		return state;
	}

	public String getTelephone() {
		return telephone;
	}

	public String getUsername() {
		return username;
	}

	public String getZipCode() {
		return zip_code;
	}

	/**
	 * The camel-case parameter is written to the underscored field account_id; setAppleID,
	 * setFirstName, setMiddleName, setLastName, setSelfDescription and setZipCode map their
	 * parameters the same way.
	 */
	public void setAccountID(int accountID) {
		this.account_id = accountID;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setAppleID(String appleID) {
		this.apple_id = appleID;
	}

	public void setAppplatform(String appplatform) {
		this.appplatform = appplatform;
	}

	public void setBirthdate(String birthdate) {
		this.birthdate = birthdate;
	}

	public void setCellphone(String cellphone) {
		this.cellphone = cellphone;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public void setDeviceID(String deviceID) {
		this.deviceID = deviceID;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setFirstName(String firstName) {
		this.first_name = firstName;
	}

	public void setGender(int gender) {
		this.gender = gender;
	}

	public void setLastName(String lastName) {
		this.last_name = lastName;
	}

	public void setMiddleName(String middleName) {
		this.middle_name = middleName;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setSelfDescription(String selfDescription) {
		this.self_description = selfDescription;
	}

	public void setState(String state) {
		this.state = state;
	}

	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public void setZipCode(String zipCode) {
		this.zip_code = zipCode;
	}

}
