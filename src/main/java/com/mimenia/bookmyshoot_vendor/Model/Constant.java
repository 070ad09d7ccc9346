/*
 * Holds the fixed strings shared across the app: messages shown to the vendor, labels for
 * professions, service categories and Delhi area zones, the SharedPreferences file name with its
 * keys, and Firebase node names and child keys. Every member but PROFILE_IMAGE is an instance
 * field. Callers therefore create a Constant object to read them, as Profile_detail and
 * Buy_Sell_Activity each do, while PROFILE_IMAGE is read through the class name.
 */
package com.mimenia.bookmyshoot_vendor.Model;

public class Constant
{
    /**
     * Message texts shown to the user; changing them alters only what is displayed, not any stored
     * data.
     */
    public final String FAIL_LOGIN = "Please enter valide Emaild & Password";
    public final String SUCCESS_LOGIN = "Login Successful";
    public final String SUCCESSFULL_SIGNUP = "Successfull Sign Up";
    public final String FAIL_SIGNUP = "Fail Registration!\nPlease Try Again";
    public final String ALREADY_EMAIL_EXIST = "EmailID Already Register";

    public final String WAIT = "Please Wait";
    public final String LOADING = "Loading";

    public final String CORRECT_NAME = "Please Enter Full Name";
    /**
     * Nothing in this class enforces the digit and character limits these messages name.
     */
    public final String CORRECT_MOBILE = "Please Enter 10 Digits Mobile No.";
    public final String CORRECT_EMAIL = "Please Enter Correct Email ID";
    public final String CORRECT_PASSWORD = "Please Enter Password More Than 6 Char";
    public final String CORRECT_BUSINESS = "Please Enter Correct Business Name";
    public final String CORRECT_ADDRESS = "Please Enter Correct Address";

    public final String SELECT_TYP = "Select Profession";
    public final String SELECT_CATEGORY = "Select Service Category";

    /**
     * Display labels for professions and service categories; each string is used exactly as
     * spelled, including case and the trailing period in BIRTHDAY.
     */
    public final  String PHOTOGRAPHER="Photographer";
    public final  String VIDEOGRAPHER="Videographer";
    public final  String EXPOSURE="Exposure";
    public final  String PROFESSIONAL="Professional Video and Photo Shooting";
    public final  String PROFESSIONAL_VIDEO="Professional Video Shooting";
    public final  String PROFESSIONA_PHOTO="Professional Photo Shooting";
    public final  String PROGRAM_TV_CHANNEL="Programme for TV chennels";
    public final  String COMMERICAL_FLIM="Commercial Tv Advertise films";
    public final  String DOCUMENTRY_FLIM="Documentary Films";
    public final  String COROPORATE_FLIM="Corporate Films";
    public final  String PRODUCT_SHOOTING="Product Shooting(Still and Video) Teleshopee Programme";
    public final  String YOUTUBE="Short Films for YouTube";
    public final  String MARRIAGE="Book Marriage Function";
    public final  String PRE_WEDDING_SHOOT="Pre-Wedding Shoot";
    public final  String TEASER="Teaser Highlights";
    public final  String CANDID_PHOTOGRAPHY="Candid Photography";
    public final  String ENGAEMENT="Engagment";
    public final  String MARRIAGE_FUNCTION="Marriage";
    public final  String PARTY="PARTY";
    public final  String BIRTHDAY="BIRTHDAY.";

    public final  String JAGRAN="Jagran";
    public final  String FAMILY_EVENTS="For birthday";
    public final  String SMALL_FUNCTINO="Family Small function";
    public final  String COMPLETE_ARRANGMENT_BIRTHDAY="Complete BIRTHDAY Arraignment";

    /**
     * SELECT_ZONE is the prompt text, and the constants after it are the area zone labels.
     */
    public final String SELECT_ZONE="Select Area Zone";
    public final String NEW_DELHI="New Delhi";
    public final String NORTH_DELHI="North Delhi";
    public final String NORTH_WEST_DELHI="North West Delhi";
    public final String WEST_DELHI="West Delhi";
    public final String SOUTH_WEST_DELHI="South West Delhi";
    public final String SOUTH_DELHI="South Delhi";
    public final String SOUTH_EAST_DELHI="South East Delhi";
    public final String CENTRAL_DELHI="Central Delhi";
    public final String NORTH_EAST_DELHI="North East Delhi";
    public final String SHAHDARA="Shahdara";
    public final String EAST_DELHI="East Delhi";

    /**
     * Name of the private SharedPreferences file that Profile_detail reads and writes; if it is
     * renamed, getProfileDetail finds nothing and returns a model of empty strings.
     */
    public final String PROFILE_DETAIL = "VendorDetails";
    /**
     * Keys inside that file. Profile_detail uses each one both to save and to load, so renaming a
     * key leaves the old value unreachable and the field reads back as an empty string. MOBILE
     * also names the mobile child of a buy/sell record in Firebase.
     */
    public final String NAME = "name";
    public final String MOBILE = "mobile";
    public final String EMAIL = "email";
    public final String ADDRESS = "address";
    public final String BUSINESS_NAME = "business";
    public final String ZONE = "zone";
    /**
     * saveDetail removes this key while getProfileDetail still reads it, so after any save the
     * password comes back as an empty string.
     */
    public final String PASSWORD= "password";
    public final String KEY = "key";
    public final String PINCODE = "pincode";

    public final String HOLDER_NAME = "holdername";
    public final String BANK_NAME = "bankname";
    public final String ACCOUNTNO = "accountno";
    public final String IFSC_CODE = "ifsc";
    public final String BRANCH_NAME = "branchname";

    public final String CAMERA_DETAILS="cameradetail";
    /**
     * The one static member, which is why Profile_detail refers to it as Constant.PROFILE_IMAGE
     * rather than through its instance.
     */
    public static final String PROFILE_IMAGE="profileimage";


    /**
     * ERROR_SLOW_INTERNET is the toast Buy_Sell_Activity shows when its Firebase read is
     * cancelled.
     */
    public final String ERROR_SLOW_INTERNET="Slow Internet Connection! Try Again";
    public final String ERROR_NO_INTERNET="Internet Connection Disconneted";

    public final String SERVICE="Service";
    public final String ALL_SERVICE="AllService";
    public final String PROFILE="Profile_Activity";

    /**
     * SERVICE_AMOUNT is also the child key under which Buy_Sell_Activity stores the entered price.
     */
    public final String SERVICE_NAME="serviceName";
    public final String SERVICE_AMOUNT="serviceAmount";
    public final String SERVICE_KEY="serviceKey";
    public final String USER_ID="userID";
    public final  String PROFESSION="profession";


    /**
     * BUY_SELL_DETAIL is the root Firebase node for buy and sell records; MODEL, PRODUCTS and
     * BRANDS are child keys of each record.
     */
    public final String BUY_SELL_DETAIL="Buy_Sell_detail";
    public final String MODEL="model";
    public final String PRODUCTS="products";
    public final String BRANDS="brand";

}
