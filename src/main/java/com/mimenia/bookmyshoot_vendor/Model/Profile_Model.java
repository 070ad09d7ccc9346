/*
 * Holds one vendor profile as plain strings. The database client fills it from a record, and
 * Profile_detail stores it on the device. It is built in two ways: by the client through the empty
 * constructor, or directly through the full constructor, as the test sign-in helper does.
 */
package com.mimenia.bookmyshoot_vendor.Model;

/**
 * A vendor's profile: the record under VendorDetails/<key>. Field names are the database keys.
 */
public class Profile_Model
{
    /**
     * Every value is text, so account numbers and pincodes keep any leading zeros. A key missing
     * from the record leaves its field null.
     */
    private String profileimage, cameradetail, name, mobile, email, address, business, zone,
            password, key, holdername, bankname, accountno, ifsc, branchname, pincode;

    /**
     * The database client needs this no-argument constructor to create an instance before it fills
     * it from a snapshot.
     */
    public Profile_Model()
    {
    }

    /**
     * The arguments follow the field order above. All sixteen are strings, so swapping two still
     * compiles, and callers must match positions exactly. AppTest, for example, passes the mobile
     * number both as mobile and as key.
     */
    public Profile_Model(String profileimage, String cameradetail, String name, String mobile,
                         String email, String address, String business, String zone,
                         String password, String key, String holdername, String bankname,
                         String accountno, String ifsc, String branchname, String pincode)
    {
        this.profileimage = profileimage;
        this.cameradetail = cameradetail;
        this.name = name;
        this.mobile = mobile;
        this.email = email;
        this.address = address;
        this.business = business;
        this.zone = zone;
        this.password = password;
        this.key = key;
        this.holdername = holdername;
        this.bankname = bankname;
        this.accountno = accountno;
        this.ifsc = ifsc;
        this.branchname = branchname;
        this.pincode = pincode;
    }

    /**
     * This is Base64 text of the picture, or empty or null when there is none.
     * Conversion.StringToBitMap turns it back into a Bitmap.
     */
    public String getProfileimage()
    {
        return profileimage;
    }

    public String getCameradetail()
    {
        return cameradetail;
    }

    public String getName()
    {
        return name;
    }

    public String getMobile()
    {
        return mobile;
    }

    public String getEmail()
    {
        return email;
    }

    public String getAddress()
    {
        return address;
    }

    public String getBusiness()
    {
        return business;
    }

    public String getZone()
    {
        return zone;
    }

    public String getPassword()
    {
        return password;
    }

    /**
     * After phone sign-in this equals the mobile number and names the record under VendorDetails.
     */
    public String getKey()
    {
        return key;
    }

    public String getHoldername()
    {
        return holdername;
    }

    public String getBankname()
    {
        return bankname;
    }

    public String getAccountno()
    {
        return accountno;
    }

    public String getIfsc()
    {
        return ifsc;
    }

    public String getBranchname()
    {
        return branchname;
    }

    public String getPincode()
    {
        return pincode;
    }
}
