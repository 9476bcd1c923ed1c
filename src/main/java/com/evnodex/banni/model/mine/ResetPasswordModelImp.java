/*
 * Sends a password reset as a POST to user/resetPassword, carrying only the password after it
 * passes through MD5.md5Decode32. Unlike the plain relays nearby, the success callback inspects
 * the parsed ResetPasswordData and treats only code 200 as success.
 */
package com.evnodex.banni.model.mine;

import com.evnodex.banni.entity.mine.ResetPasswordData;
import com.evnodex.banni.model.RequestResultListener;
import com.evnodex.banni.tools.MD5;
import com.evnodex.banni.tools.http.OkHttp3Utils;
import com.evnodex.banni.tools.http.URLS;

import java.util.HashMap;
import java.util.Map;

public class ResetPasswordModelImp implements ResetPasswordModel{

    @Override
    public void resetPassword(final RequestResultListener requestResultListener,String password) {
        Map<String ,String > param=new HashMap<>();
        // The plain password is never put in the map; only the md5Decode32 result is sent, under
        // the key password.
        param.put("password", MD5.md5Decode32(password));

        OkHttp3Utils.getInstance().post(URLS.getUrl("user/resetPassword"), param, ResetPasswordData.class, this,
                new OkHttp3Utils.DataCallbackListener<ResetPasswordData>() {
                    @Override
                    public void dataCallbackSuccess(ResetPasswordData data) {
                        // A reply can parse and still report failure, so the code is checked
                        // before onSuccess is called.
                        if (data.getCode()==200){
                            requestResultListener.onSuccess(data);
                        }else {
                            // Any other code, for example 500, becomes an onError call carrying
                            // the server's message text instead of the data object.
                            requestResultListener.onError(data.getMessage());

                        }
                    }

                    @Override
                    public void dataCallbackError(String s) {
                        requestResultListener.onError(s);
                    }
                });
    }
}
