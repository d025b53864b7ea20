package com.raldeto.android;

/**
 * Data binding property ids, written by hand in place of the data binding compiler's BR (no
 * annotation processor runs in this build). The compiler numbers the names alphabetically from
 * _all = 0; the values agree with the literal ids the models and app/databinding use. Ids that the
 * bindings use only by number, under renamed setters (10, 20, 24, 39, 50, 56), and ids used
 * nowhere (29, 35, 44) have no field here.
 */
public class BR {
  public static final int _all = 0;
  public static final int businessLicenseNumber = 1;
  public static final int businessLicensePhotoPath = 2;
  public static final int businessLicensePhotoUrl = 3;
  public static final int businessName = 4;
  public static final int businessPhotoPath = 5;
  public static final int businessPhotoUrl = 6;
  public static final int buttonText = 7;
  public static final int city = 8;
  public static final int country = 9;
  public static final int description = 11;
  public static final int displayAddress = 12;
  public static final int email = 13;
  public static final int firstName = 14;
  public static final int followers = 15;
  public static final int handle = 16;
  public static final int images = 17;
  public static final int instagram_url = 18;
  public static final int insuranceRequired = 19;
  public static final int isSelected = 21;
  public static final int isVerified = 22;
  public static final int item = 23;
  public static final int lastName = 25;
  public static final int latitude = 26;
  public static final int listingAmenitiesId = 27;
  public static final int listingId = 28;
  public static final int location = 30;
  public static final int longitude = 31;
  public static final int phone = 32;
  public static final int phoneNumber = 33;
  public static final int photoUrl = 34;
  public static final int salonAmenitiesId = 36;
  public static final int salonId = 37;
  public static final int salonTypes = 38;
  public static final int spaceTypes = 40;
  public static final int specialities = 41;
  public static final int state = 42;
  public static final int status = 43;
  public static final int street = 45;
  public static final int stripePayoutsEnabled = 46;
  public static final int suite = 47;
  public static final int suiteDimension = 48;
  public static final int title = 49;
  public static final int updateInSalon = 51;
  public static final int valid = 52;
  public static final int validAddress = 53;
  public static final int viewModel = 54;
  public static final int website = 55;
  public static final int zip = 57;
}
