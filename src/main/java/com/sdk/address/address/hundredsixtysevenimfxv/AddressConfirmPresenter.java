/*
 * Contract for loading, refreshing and updating common addresses and setting the home/company
 * switch.
 */
package com.sdk.address.address.hundredsixtysevenimfxv;

import com.sdk.poibase.AddressParam;

public interface AddressConfirmPresenter {

    void loadAddresses(AddressParam param);

    void refreshAddresses(AddressParam param);

    void updateAddress(AddressParam param, String poiId);

    void setHomeCompanySwitch(AddressParam param, boolean isOpen);
}
