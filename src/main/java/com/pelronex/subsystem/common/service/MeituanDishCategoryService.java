/*
 * Manages takeout dish categories through the remote platform SDK. Every method builds system
 * parameters from XHConstants.SIGNKEY and the seller's token from MeituanUserMappingService with
 * business id "2", fills a list, update or delete request, and calls doRequest. An update or
 * delete counts as successful when the response's "data" field equals "ok". The list query instead
 * copies the "data" array into the caller's PagedList.
 */
package com.pelronex.subsystem.common.service;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.parser.Feature;
import com.pelronex.component.core.model.PagedList;
import com.pelronex.util.XHConstants;
import com.sankuai.sjst.platform.developer.domain.RequestSysParams;
import com.sankuai.sjst.platform.developer.request.CipCaterTakeoutDishCatDeleteRequest;
import com.sankuai.sjst.platform.developer.request.CipCaterTakeoutDishCatListQueryRequest;
import com.sankuai.sjst.platform.developer.request.CipCaterTakeoutDishCatUpdateRequest;

import java.io.IOException;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jfree.util.Log;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class MeituanDishCategoryService {

    @Autowired
    private MeituanUserMappingService meituanUserMappingService;

    /**
     * Returns the same PagedList it was given. Its list is replaced only when the response
     * mentions "data"; if parsing throws, the error is logged and the list stays as it was.
     */
    public PagedList queryCatList(PagedList pagedList, String sellerId) {

        RequestSysParams requestSysParams = new RequestSysParams(XHConstants.SIGNKEY,meituanUserMappingService.getTokenBySellerId(sellerId,"2"));
        CipCaterTakeoutDishCatListQueryRequest request = new CipCaterTakeoutDishCatListQueryRequest();
        request.setRequestSysParams(requestSysParams);

        String resultJson = "";
        try {
            resultJson = request.doRequest();
        }catch (IOException | URISyntaxException e){
        }
        try {
            if(resultJson!=null){
                JSONObject parseObject = JSON.parseObject(resultJson);
                String jsonStr = JSON.toJSONString(resultJson);
                // The check runs on the JSON-encoded copy of the raw text, so it matches "data"
                // anywhere in the response, not only as a key.
                if(jsonStr.indexOf("data")!=-1){
                    // The data value is re-serialised and parsed as a list of maps, one map per
                    // category, with keys exactly as the response gives them.
                    List<Map<String, Object>> listMap = JSON.parseObject(parseObject.get("data").toString(), new TypeReference<List<Map<String, Object>>>() {}, new Feature[0]);
                    pagedList.setList(listMap);
                }
            }
        } catch (Exception e) {
            Log.error(e);
            e.printStackTrace();
        }
        return pagedList;
    }

    /**
     * Sends the same update request as saveCategoryForVbooki2 but reduces the outcome to a
     * boolean. oldCatName selects the existing category, name is the new name, sequence is passed
     * as is, and the raw response is logged on failure.
     */
    public boolean saveCategory(String sellerId,String name,Integer sequence,String oldCatName) {

        RequestSysParams requestSysParams = new RequestSysParams(XHConstants.SIGNKEY,meituanUserMappingService.getTokenBySellerId(sellerId,"2"));
        CipCaterTakeoutDishCatUpdateRequest request = new CipCaterTakeoutDishCatUpdateRequest();
        request.setRequestSysParams(requestSysParams);
        request.setOldCatName(oldCatName);
        request.setCatName(name);
        request.setSequence(sequence);
        String resultJson = "";
        try {
            resultJson = request.doRequest();
        } catch (IOException | URISyntaxException e) {
        }
        JSONObject jsonObject = JSONObject.parseObject(resultJson);
        if("ok".equals(jsonObject.getString("data"))){
            return true;
        }else{
            Log.info(resultJson);
            return false;
        }
    }
    /**
     * Returns a raw map with "state" (Boolean) and "msg". msg is a fixed success text, or on
     * failure the error.message of the response, which requires a failed response to carry an
     * "error" object.
     */
    public Map saveCategoryForVbooki2(String sellerId,String name,Integer sequence,String oldCatName) {

        RequestSysParams requestSysParams = new RequestSysParams(XHConstants.SIGNKEY,meituanUserMappingService.getTokenBySellerId(sellerId,"2"));
        CipCaterTakeoutDishCatUpdateRequest request = new CipCaterTakeoutDishCatUpdateRequest();
        request.setRequestSysParams(requestSysParams);
        request.setOldCatName(oldCatName);
        request.setCatName(name);
        request.setSequence(sequence);
        String resultJson = "";
        Map map = new HashMap();
        try {
            resultJson = request.doRequest();
        } catch (IOException | URISyntaxException e) {
        }
        JSONObject jsonObject = JSONObject.parseObject(resultJson);
        if("ok".equals(jsonObject.getString("data"))){
            map.put("state",true);
            map.put("msg","更新菜品成功");
            return map;
        }else{
            map.put("state",false);
            map.put("msg",((Map) jsonObject.get("error")).get("message"));
            return map;
        }
    }

    /**
     * Deletes a category by name; any response whose data is not "ok" is logged at error level and
     * reported as false.
     */
    public boolean delectDishCat(String sellerId,String name) {
        RequestSysParams requestSysParams = new RequestSysParams(XHConstants.SIGNKEY,meituanUserMappingService.getTokenBySellerId(sellerId,"2"));
        CipCaterTakeoutDishCatDeleteRequest request = new CipCaterTakeoutDishCatDeleteRequest();
        request.setRequestSysParams(requestSysParams);
        request.setCatName(name);
        String resultJson = "";
        try {
            resultJson = request.doRequest();
        } catch (IOException | URISyntaxException e) {
        }
        JSONObject jsonObject = JSONObject.parseObject(resultJson);
        if("ok".equals(jsonObject.getString("data"))){
            return true;
        }else{
            Log.error(resultJson);
            return false;
        }
    }
}
