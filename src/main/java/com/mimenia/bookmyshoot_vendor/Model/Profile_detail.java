/*
 * Stores a vendor's Profile_Model in the private SharedPreferences file named by PROFILE_DETAIL
 * and rebuilds one from it. Both methods use the same Constant keys. A new profile field must
 * therefore be written in saveDetail and read in getProfileDetail, or it will not survive a round
 * trip.
 */
package com.mimenia.bookmyshoot_vendor.Model;

import android.content.Context;
import android.content.SharedPreferences;

public class Profile_detail
{
    /**
     * Needed because Constant's keys are instance fields.
     */
    private Constant c = new Constant();
    /**
     * Overwrites each profile key with the model's value; passing null to putString removes that
     * key, so it later reads back as an empty string.
     */
    public void saveDetail(Context context, Profile_Model model)
    {
        SharedPreferences preferences = context.getSharedPreferences(c.PROFILE_DETAIL, Context.MODE_PRIVATE);
        SharedPreferences.Editor e = preferences.edit();

        e.putString(c.NAME,model.getName());
        e.putString(c.MOBILE,model.getMobile());
        e.putString(c.EMAIL,model.getEmail());

        // The password is never kept on the device; an older plain-text copy is removed.
        e.remove(c.PASSWORD);
        e.putString(c.ZONE,model.getZone());
        e.putString(c.ADDRESS,model.getAddress());
        e.putString(c.KEY,model.getKey());
        e.putString(c.BUSINESS_NAME,model.getBusiness());

        // Bank Detail
        e.putString(c.HOLDER_NAME,model.getHoldername());
        e.putString(c.BANK_NAME,model.getBankname());
        e.putString(c.ACCOUNTNO,model.getAccountno());
        e.putString(c.IFSC_CODE,model.getIfsc());
        e.putString(c.BRANCH_NAME,model.getBranchname());

        e.putString(c.PINCODE,model.getPincode());
        e.putString(c.CAMERA_DETAILS,model.getCameradetail());
        e.putString(Constant.PROFILE_IMAGE,model.getProfileimage());

        // apply queues the write to disk in the background, and commit then writes synchronously
        // on the calling thread; either one alone would persist the edits.
        e.apply();
        e.commit();
    }

    /**
     * Missing keys read back as the empty-string default, so none of the model's fields comes back
     * null. A never-saved profile yields a model of all empty strings, which checkCompleteProfile
     * treats as incomplete.
     */
    public Profile_Model getProfileDetail(Context context)
    {
        SharedPreferences preferences = context.getSharedPreferences(c.PROFILE_DETAIL, Context.MODE_PRIVATE);

        String name =  preferences.getString(c.NAME,"");
        String mobile = preferences.getString(c.MOBILE,"");
        String email = preferences.getString(c.EMAIL,"");
        String address = preferences.getString(c.ADDRESS,"");
        String business = preferences.getString(c.BUSINESS_NAME,"");
        String zone = preferences.getString(c.ZONE,"");
        String password = preferences.getString(c.PASSWORD,"");
        String key = preferences.getString(c.KEY,"");

        String bankholdername = preferences.getString(c.HOLDER_NAME,"");
        String bankname = preferences.getString(c.BANK_NAME,"");
        String accountno = preferences.getString(c.ACCOUNTNO,"");
        String ifsc = preferences.getString(c.IFSC_CODE,"");
        String branchname = preferences.getString(c.BRANCH_NAME,"");
        String pincode = preferences.getString(c.PINCODE,"");
        String cameradetail = preferences.getString(c.CAMERA_DETAILS,"");
        String profileimage = preferences.getString(Constant.PROFILE_IMAGE,"");


        // All sixteen arguments are Strings, so this order must match the Profile_Model
        // constructor by position; a swap still compiles and silently mixes fields.
        Profile_Model model = new Profile_Model(
                profileimage,cameradetail,name,mobile,email,
                address,business,zone,password,key,
                bankholdername,bankname,accountno,ifsc,branchname,pincode);

        return model;
    }

}
