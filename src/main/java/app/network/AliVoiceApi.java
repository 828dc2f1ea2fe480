/*
 * Declares one Retrofit GET whose query parameters all come from a caller's map.
 */
package app.network;

import com.fenverex.dls.dto.vo.AliVoiceVO;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface AliVoiceApi {
    @GET("/")
    Call<AliVoiceVO> getAliVoice(@QueryMap Map<String,String> map);
}
