/*
 * Subclassing Gson's TypeToken keeps the generic type ArrayList<CountryCodeAndPhoneCode> at
 * runtime, so JSON arrays can be parsed into that list type.
 */
package com.selviro.ai.ui.dialog;

import com.selviro.ai.data.CountryCodeAndPhoneCode;

import java.util.ArrayList;

import com.google.gson.reflect.TypeToken;

// Zero-arg type token for java.util.ArrayList<CountryCodeAndPhoneCode>.
class CountryCodeListType extends TypeToken<ArrayList<CountryCodeAndPhoneCode>> {
    public CountryCodeListType() {}
}
