package com.syronia.ywdf.widget.address;

/**
 * Steps of AddressPicker. Each start asks the caller for the next level's list, which the caller
 * hands back through the picker's matching success method; the ids are positions in the list of
 * the level just picked.
 */
public interface OnAddressPickerListener {

    void onProvinceStart();

    void onCityStart(int provincePosition);

    void onDistrictStart(int cityPosition);

    void onStreetStart(int districtPosition);

    /** The pick is done; levels not reached are empty strings. */
    void onEnsure(int provincePosition, String province, String city, String district, String street);
}
