/*
 * Stores and reads the user's registered devices in the greenDAO MyDevice table through DBHelper,
 * using one eagerly created shared instance. The convert method both builds a MyDevice entity and
 * persists it.
 */
package com.sec.android.milksdk.core.db.helpers;

import com.samsung.ecom.net.userprofile.api.model.UserProfileGetDevicesContainer;
import com.sec.android.milksdk.core.db.model.greenDaoModel.MyDevice;

import java.util.List;

public class HelperMyDeviceDAO extends HelperBase {

    private static HelperMyDeviceDAO instance = new HelperMyDeviceDAO();

    public static HelperMyDeviceDAO getInstance(){
        return instance;
    }

    /**
     * Maps each container field onto a new MyDevice, writes it with insertOrReplace and returns
     * that same entity. prDate fills both the PR date and the purchase timestamp.
     */
    public MyDevice convertUserProfileGetDevicesContainer(UserProfileGetDevicesContainer container){
        MyDevice myDevice = new MyDevice();
        myDevice.setFIPC(container.fipc);
        myDevice.setFPRCPage(container.fprcPage);
        myDevice.setImgUrl(container.imageUrl);
        myDevice.setPRDate(container.prDate);
        myDevice.setPRDGroup(container.prdGroup);
        myDevice.setProductDisplayName(container.displayName);
        myDevice.setProductSku(container.modelCode);
        myDevice.setProductSubType(container.productSubType);
        myDevice.setProductType(container.productType);
        myDevice.setStoreState(container.storeState);
        myDevice.setStoreCity(container.storeCity);
        myDevice.setStoreName(container.storeName);
        myDevice.setPurchaseTimeStamp(container.prDate);
        myDevice.setRateSamsungPrd(container.rateSamsungPrd);
        myDevice.setSrc(container.src);
        myDevice.setSerial(container.serial);
        DBHelper.getMyDeviceDAO().insertOrReplace(myDevice);
        return myDevice;
    }


    /**
     * Removes every row and always reports true.
     */
    public boolean clearMyDevices() {
        DBHelper.getMyDeviceDAO().deleteAll();
        return true;
    }

    /**
     * Returns all rows, with no ordering applied here.
     */
    public List<MyDevice> getMyDevices() {
        return DBHelper.getMyDeviceDAO().loadAll();
    }

}
