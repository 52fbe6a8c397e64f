/*
 * Checks that JSONUtil.fromJson turns the server's ret/msg/data envelope into whichever bean type
 * the caller asks for. It also checks that getBaseBeanData can later re-read data that was first
 * parsed untyped as a concrete bean.
 */
package com.jalvobex.yishuproject.Json;

import static org.junit.Assert.assertEquals;

import com.google.gson.reflect.TypeToken;
import com.jalvobex.yishuproject.bean.Adver;
import com.jalvobex.yishuproject.bean.BaseBean;
import com.jalvobex.yishuproject.bean.Success;
import com.jalvobex.yishuproject.bean.WodeGuanzhu;

import org.junit.Test;

public class JSONUtilTest {

    @Test
    public void readsTheEnvelopeIntoTheCallersBean() {
        String json = "{\"ret\":\"200\",\"msg\":\"ok\",\"data\":{\"intmaxPage\":3,"
                + "\"userList\":[{\"id\":\"u1\",\"nickName\":\"Mia\",\"follow\":1}]}}";
        // The anonymous TypeToken subclass keeps the WodeGuanzhu type argument, which a plain
        // class literal would lose to erasure. Without it, the nested data could not be read as
        // WodeGuanzhu.
        BaseBean<WodeGuanzhu> bean = JSONUtil.fromJson(json, new TypeToken<BaseBean<WodeGuanzhu>>() {
        }.getType());
        assertEquals("200", bean.getRet());
        assertEquals(3, bean.getData().getIntmaxPage());
        assertEquals("Mia", bean.getData().getUserList().get(0).getNickName());
        assertEquals(1, bean.getData().getUserList().get(0).getFollow());

        // Here ret is a JSON number, yet getRet must return the string "202". This pins that a
        // numeric ret is read into the String field.
        Success success = JSONUtil.fromJson("{\"ret\":202,\"msg\":\"token expired\"}", Success.class);
        assertEquals("202", success.getRet());
        assertEquals("token expired", success.getMsg());
    }

    /** The 综艺 grid gets data untyped from Retrofit and reads it as Adver afterwards. */
    @Test
    public void getBaseBeanDataReadsUntypedDataAsTheGivenType() {
        // Because data is typed as Object, Gson leaves it in its generic map form rather than
        // building an Adver.
        BaseBean<Object> bean = JSONUtil.fromJson("{\"ret\":\"200\",\"data\":{\"list\":[{\"id\":\"a1\",\"jumpType\":2}]}}",
                new TypeToken<BaseBean<Object>>() {
                }.getType());
        Adver adver = (Adver) JSONUtil.getBaseBeanData(bean, new TypeToken<Adver>() {
        }.getType());
        assertEquals("a1", adver.getList().get(0).getId());
        assertEquals(2, adver.getList().get(0).getJumpType());
    }
}
