/*
 * Declares a class with no fields or methods, so it holds no data.
 */
package com.mimenia.bookmyshoot_vendor.Model;

public class Transfer_Model {
}
