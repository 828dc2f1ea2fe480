/*
 * Client-side Binder glue for a remote OpenID service: asInterface turns an IBinder into an
 * OpenIdInterface, and Proxy.getOpenId packs three strings into a transaction and reads back a
 * string result.
 */
package openid;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface OpenIdInterface extends IInterface {

    abstract class Stub extends Binder implements OpenIdInterface {

        public static class Proxy implements OpenIdInterface {
            public IBinder binder;

            public Proxy(IBinder iBinder) {
                this.binder = iBinder;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.binder;
            }

            public String getOpenId(String appId, String signature, String type) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    // The token matches the descriptor queried in asInterface, and the three
                    // arguments must stay in this order for the receiving side to read them.
                    obtain.writeInterfaceToken("com.heytap.openid.IOpenID");
                    obtain.writeString(appId);
                    obtain.writeString(signature);
                    obtain.writeString(type);
                    this.binder.transact(1, obtain, obtain2, 0);
                    // readException rethrows any error the remote side reported before the result
                    // is read; the finally block recycles both parcels in every case.
                    obtain2.readException();
                    return obtain2.readString();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }

        public static OpenIdInterface asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.heytap.openid.IOpenID");
            // A binder from the same process returns its local object directly; any other binder
            // is wrapped in a new Proxy.
            return (queryLocalInterface == null || !(queryLocalInterface instanceof OpenIdInterface)) ? new Proxy(iBinder) : (OpenIdInterface) queryLocalInterface;
        }
    }
}
