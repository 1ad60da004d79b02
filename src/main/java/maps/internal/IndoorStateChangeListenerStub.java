/*
 * Receiving end of indoor-state callbacks: handleTransaction decodes each incoming transaction and
 * forwards it to the listener held by the IndoorStateChangeBridge subclass. Code 1 carries no
 * payload and triggers onIndoorBuildingFocused. Code 2 carries a building binder, which is wrapped
 * in an IndoorBuilding before onIndoorLevelActivated is called.
 */
package maps.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import maps.IndoorStateChangeBridge;
import model.IndoorBuilding;
import remote.BaseStub;
import remote.IndoorBuildingDelegate;
import remote.IndoorBuildingDelegateProxy;

public abstract class IndoorStateChangeListenerStub extends BaseStub
{
    public IndoorStateChangeListenerStub()
    {
        super("com.google.android.gms.maps.internal.IOnIndoorStateChangeListener");
    }

    @Override
    public final boolean handleTransaction(int i, Parcel parcel, Parcel parcel2)
    {
        if (i != 1)
        {
            if (i != 2)
            {
                return false;
            }
            IBinder strongBinder = parcel.readStrongBinder();
            IndoorBuildingDelegate buildingDelegate;
            // A null binder still produces an IndoorBuilding, built around a null delegate.
            if (strongBinder == null)
            {
                buildingDelegate = null;
            }
            else
            {
                IInterface queryLocalInterface = strongBinder.queryLocalInterface("com.google.android.gms.maps.model.internal.IIndoorBuildingDelegate");
                if (queryLocalInterface instanceof IndoorBuildingDelegate)
                {
                    buildingDelegate = (IndoorBuildingDelegate) queryLocalInterface;
                }
                else
                {
                    buildingDelegate = new IndoorBuildingDelegateProxy(strongBinder);
                }
            }
            // The cast means this stub only works when instantiated as an IndoorStateChangeBridge.
            // Any other subclass would throw ClassCastException here.
            IndoorStateChangeBridge bridge = (IndoorStateChangeBridge) this;
            IndoorBuilding building = new IndoorBuilding(buildingDelegate);
            bridge.listener.onIndoorLevelActivated(building);
        }
        else
        {
            ((IndoorStateChangeBridge) this).listener.onIndoorBuildingFocused();
        }
        parcel2.writeNoException();
        return true;
    }
}
