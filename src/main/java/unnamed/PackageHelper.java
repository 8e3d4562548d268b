/*
 * Wraps a Context to answer permission and package questions about this app and its binder
 * callers. Permission checks go to the Context or to the PackageManager. Instant-app status and
 * uid-to-package ownership take different paths depending on the platform version. The label,
 * ApplicationInfo and PackageInfo lookups are thin PackageManager calls that throw
 * NameNotFoundException for unknown package names.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;
import com.google.android.gms.common.util.PlatformVersion;

public class PackageHelper {

    protected final Context context;

    public PackageHelper (final Context context) {
        this.context = context;
    }

    public int checkCallingPermission (String permission) {
        // Checks the current binder caller, or this process when no IPC is in progress. Returns
        // PERMISSION_GRANTED or PERMISSION_DENIED.
        return this.context.checkCallingOrSelfPermission( permission );
    }

    public int checkPackagePermission (final String permission, final String name) {
        return this.context.getPackageManager().checkPermission( permission, name );
    }

    public boolean isCallerInstantApp() {
        // When the caller has this process's own uid, InstantAppChecker judges this app's own
        // context.
        if ( Binder.getCallingUid() == android.os.Process.myUid() ) {
            return InstantAppChecker.isInstantApp2( this.context );
        }

        // Otherwise ask the package manager whether the calling package is an instant app.
        if ( PlatformVersion.isAtLeastO() ) {
            // getNameForUid gives null for a uid with no package, and that case falls through to
            // false; before Android O the answer is always false.
            final String callerPackage = this.context.getPackageManager().getNameForUid( Binder.getCallingUid() );
            if ( callerPackage != null ) {
                return this.context.getPackageManager().isInstantApp( callerPackage );
            }
        }
        return false;
    }

    @TargetApi(19)
    public final boolean isPackageOfUid(final int uid, final String packageName) {
        // On KitKat and later, checkPackage throws SecurityException when the package does not
        // belong to the uid, and that exception is turned into false.
        if ( PlatformVersion.isAtLeastKitKat() ) {
            try {
                final AppOpsManager appOpsManager = (AppOpsManager) this.context.getSystemService(Context.APP_OPS_SERVICE);
                if ( appOpsManager == null ) {
                    // The NullPointerException is not a SecurityException, so it escapes to the
                    // caller instead of becoming false.
                    throw new NullPointerException( "context.getSystemService(Context.APP_OPS_SERVICE) is null" );
                }

                appOpsManager.checkPackage( uid, packageName );

                return true;
            } catch ( SecurityException exc ) {
                return false;
            }
        } else {
            // Older platforms list the uid's packages and look for an exact string match. A null
            // package name or a null list gives false.
            String[] packages = this.context.getPackageManager().getPackagesForUid( uid );

            if ( packageName != null && packages != null ) {
                for (int i = 0; i < packages.length; i++) {
                    if ( packageName.equals( packages[i] ) ) {
                        return true;
                    }
                }
            }

            return false;
        }
    }

    public CharSequence getAppLabel(final String pn) throws PackageManager.NameNotFoundException {
        // Fetches ApplicationInfo with flags 0, then resolves its label, which may be a resource
        // string or the package name.
        return context.getPackageManager().getApplicationLabel(
                context.getPackageManager().getApplicationInfo( pn, 0 )
        );
    }

    public ApplicationInfo getApplicationInfo2(final String pn, final int flags)
            throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getApplicationInfo(pn, flags);
    }

    public PackageInfo getPackageInfo2(final String pn, final int flags) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(pn, flags);
    }

}
