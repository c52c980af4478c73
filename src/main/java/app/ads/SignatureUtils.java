/*
 * Lists MD5 hex digests of the signing certificates of the running package. md5Hex turns bytes
 * into lowercase hex, and getSignatures applies it to each signature that the package manager
 * returns.
 */
package app.ads;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

public abstract class SignatureUtils {
    public static String md5Hex(byte[] data) {
        StringBuffer ret = new StringBuffer();
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.reset();
            digest.update(data);
            byte[] messageDigest = digest.digest();
            for (int i = 0; i < messageDigest.length; i++) {
                // Each byte is masked to 0-255 and written as two lowercase hex digits, with a
                // single digit padded by a leading zero. For example, 0x0A gives a and then 0a, so
                // a full digest is 32 characters.
                if (Integer.toHexString(0xFF & messageDigest[i]).length() == 1) {
                    ret.append("0").append(Integer.toHexString(0xFF & messageDigest[i]));
                }
                else {
                    ret.append(Integer.toHexString(0xFF & messageDigest[i]));
                }
            }
        }
        catch (NoSuchAlgorithmException e) {
            // If MD5 is unavailable, the method returns an empty string instead of throwing.
            e.printStackTrace();
        }
        return ret.toString();
    }
    /**
     * Returns an empty list if the package cannot be found; otherwise it holds one digest per
     * signature, in the order the package manager reports them.
     */
    public static ArrayList getSignatures(Context context) {
        ArrayList result = new ArrayList();
        try {
            String packageName = context.getPackageName();
            final PackageInfo info = context.getPackageManager().getPackageInfo(
                    packageName, PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                final String hashed = SignatureUtils.md5Hex(signature.toByteArray());
                if (hashed != null) {
                    result.add(String.format("%s", hashed));
                }
            }
        }
        catch (PackageManager.NameNotFoundException e) {
        }
        return result;
    }
}
