package com.mimenia.bookmyshoot_vendor.Model;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * Turns a profile picture into the Base64 text stored in the database, and back, and a name into
 * a database key.
 */
public class Conversion
{
    public String BitMapToString(Bitmap bitmap)
    {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        return Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT);
    }

    /**
     * A profile without a picture ("" or null) gives null.
     */
    public Bitmap StringToBitMap(String image)
    {
        try
        {
            byte[] bytes = Base64.decode(image, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        }
        catch (Exception e)
        {
            return null;
        }
    }

    /**
     * A name as one database key: each character that keys can't hold ('.', '#', '$', '[', ']' and
     * '/') becomes '_', so "Album 2.0" is stored under "Album 2_0".
     */
    public static String StringToKey(String name)
    {
        return name.replaceAll("[.#$\\[\\]/]", "_");
    }
}
