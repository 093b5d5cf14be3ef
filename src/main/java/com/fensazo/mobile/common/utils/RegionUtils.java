/*
 * Loads the raw regions resource as UTF-8 text and parses it with Gson into a list of RegionBean.
 */
package com.fensazo.mobile.common.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fensazo.mobile.R;
import com.fensazo.mobile.cache.AppCache;
import com.fensazo.mobile.http.entity.user.RegionBean;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

/**
 * Description:省市区
 */
public class RegionUtils {

    /**
     * Resources come from AppCache.getContext(), so that context has to be set before this runs.
     * On IOException the method prints the trace and returns null, so callers must handle null,
     * and the finally block closes the stream in every case.
     */
    public static List<RegionBean> getRegionList(){
        StringBuffer jsonString=new StringBuffer();
        InputStream is = null;
        BufferedReader br ;
        String line = "";
        try {
            is = AppCache.getContext().getResources().openRawResource(R.raw.regions);
            InputStreamReader isr = new InputStreamReader(is, "UTF-8");
            br = new BufferedReader(isr);
            while((line = br.readLine()) != null){
                jsonString.append(line);
            }
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the List<RegionBean> element type at runtime,
            // which Gson needs to build RegionBean objects rather than maps.
            List<RegionBean> datas = gson.fromJson(jsonString.toString(), new TypeToken<List<RegionBean>>(){}.getType());
            return datas;

        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }

}
