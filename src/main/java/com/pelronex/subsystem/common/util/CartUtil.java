/*
 * Keeps carts in static maps held in memory for the whole JVM, keyed by seller and place, with an
 * extra openIdOne segment for per-user carts, and pushes cart changes to browsers through DWR
 * reverse Ajax. Update methods find or create a CartVo under a key ending in -cart and edit its
 * map of WpBuyCarVo lines. Read methods reload commodity data from CommodityService and compute
 * line subtotals. Push methods select the DWR script sessions whose sellerId and placeId
 * attributes match and queue a client-side call carrying a JSON summary. Item-code lists in two
 * further maps record added quantities apart from the carts. All of this state is shared by every
 * request and is lost when the process stops.
 */
package com.pelronex.subsystem.common.util;

import com.pelronex.subsystem.common.service.CommodityService;
import com.pelronex.subsystem.common.vo.CartVo;
import com.pelronex.subsystem.common.vo.ItemCodeVo;
import com.pelronex.subsystem.common.vo.WpBuyCarVo;
import com.pelronex.subsystem.points.model.WpCommodityInfoEntity;
import com.pelronex.subsystem.points.model.WxUserEntity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;
import org.directwebremoting.Browser;
import org.directwebremoting.ScriptBuffer;
import org.directwebremoting.ScriptSession;
import org.directwebremoting.ScriptSessionFilter;

/**
 * 用户购物车相关工具类
 *
 */
public class CartUtil {
	/**
	 * Cart store shared by every request: the key is sellerId-placeId-cart for a shared cart or
	 * sellerId-placeId-openIdOne-cart for a per-user cart, and the value is a CartVo; the map is
	 * raw, so readers cast what they get.
	 */
	public static Map sellerPlaceMap = new ConcurrentHashMap();
	
	/**
	 * Maps sellerId-placeId-cart to the list of ItemCodeVo entries built by addItemCode, where
	 * entries are told apart by commodity id alone.
	 */
	public static Map itemCodePlaceMap = new ConcurrentHashMap();
	/**
	 * Uses the same key scheme as itemCodePlaceMap, but entries from addItemCodeTemp are told
	 * apart by commodity id and norm name together.
	 */
	public static Map itemCodePlaceTempMap = new ConcurrentHashMap();
	public static Map callWaiterMap=new HashMap();
	//将商品加入购物车中
	public static void addBuyCar(String sellerId,String placeId,String commodityInfoId,
			int num) throws Exception {
		// The "-cart" suffix added below gives the same key that the other shared-cart methods
		// build in one step.
		String cartId = sellerId+"-"+placeId;
		// A missing cart is created and stored before any line is touched, so the first add for a
		// place starts that cart.
		CartVo cartVo = (CartVo)sellerPlaceMap.get(cartId+"-cart");
		if(cartVo==null){
			cartVo = new CartVo();
			sellerPlaceMap.put(cartId+"-cart",cartVo);
		}
		
		// Lines here are keyed by the bare commodityInfoId, whereas updateBuyCarNum keys lines by
		// commodityInfoId-normName in the same CartVo, so the two methods never find each other's
		// entries.
		Map<String,WpBuyCarVo> buyCarMap = cartVo.getCartMap();
		WpBuyCarVo carVo = buyCarMap.get(commodityInfoId);
		if(carVo==null){
			carVo = new WpBuyCarVo();
			WpCommodityInfoEntity commodityInfo = new WpCommodityInfoEntity();
			commodityInfo.setId(commodityInfoId);
			carVo.setNum(num);
			carVo.setCommodityInfo(commodityInfo);
			buyCarMap.put(commodityInfoId,carVo);
			// Only this new-line branch raises the cart's commodity count; later increments and
			// removals leave that count as it is.
			cartVo.setCommodityNum(cartVo.getCommodityNum()+num);
		}else{
			// num may be negative to take items away: a line holding 2 gets 0 with num -2 and is
			// removed, while num -1 leaves it at 1.
			long nu = carVo.getNum()+num;
			if(nu<=0){
				// Removal goes through the key-set iterator, which takes the entry out of the
				// backing cart map.
				Set<String> keyIds = buyCarMap.keySet();
				Iterator<String> iterator = keyIds.iterator();
				while(iterator.hasNext()){
					if(iterator.next().equals(commodityInfoId)){
						iterator.remove();
					}
				}
			}else{
				carVo.setNum(carVo.getNum()+num);
			}
			
		}
		
	}
	/**
	 * Adds num to every entry whose commodity id matches, for example an entry for id 7 holding 2
	 * becomes 5 after num 3; only when no entry matches is a new one appended.
	 */
	public static void addItemCode(String sellerId,String placeId,String commodityInfoId,
			int num) throws Exception {
		String cartId = sellerId+"-"+placeId;
		List<ItemCodeVo> icvList = (List<ItemCodeVo>)itemCodePlaceMap.get(cartId+"-cart");
		if(icvList!=null){
			int i=0;
			for(ItemCodeVo icv:icvList){
				if(icv.getCommodityInfoId().equals(commodityInfoId)){
					icv.setNum(num+icv.getNum());
					i++;
				}
			}
			if(i==0){
				ItemCodeVo icv=new ItemCodeVo();
				icv.setSellerId(sellerId);
				icv.setPlaceId(placeId);
				icv.setNum(num);
				icv.setCommodityInfoId(commodityInfoId);
				icvList.add(icv);
			}
		}else{
			icvList=new ArrayList<ItemCodeVo>();
			ItemCodeVo icv=new ItemCodeVo();
			icv.setSellerId(sellerId);
			icv.setPlaceId(placeId);
			icv.setNum(num);
			icv.setCommodityInfoId(commodityInfoId);
			icvList.add(icv);
		}
		// Storing the list again matters only when it was just created; for an existing list it
		// puts back the same reference.
		itemCodePlaceMap.put(cartId+"-cart",icvList);
	}
	public static void addItemCodeTemp(String sellerId,String placeId,String commodityInfoId,
			int num,String normName) throws Exception {
		String cartId = sellerId+"-"+placeId;
		List<ItemCodeVo> icvList = (List<ItemCodeVo>)itemCodePlaceTempMap.get(cartId+"-cart");
		// Keeps only the part before the first hyphen, so an id such as 12-L is stored as 12, and
		// an id without a hyphen stays whole.
		if(commodityInfoId.indexOf("-")!=-1){
		commodityInfoId=commodityInfoId.substring(0, commodityInfoId.indexOf("-"));
		}
		
		if(icvList!=null){
			int i=0;
			for(ItemCodeVo icv:icvList){
				// A match needs the same commodity id and the same norm name, with null and empty
				// norm names counted as equal; the loop stops at the first match, so only one
				// entry grows.
				if(icv.getCommodityInfoId().equals(commodityInfoId)){
					//判断是否存在规格重复
	                    if(normName!=null&&!"".equals(normName)){
	                    	if(normName.equals(icv.getNormName())){
	    						icv.setNum(num+icv.getNum());
	    						i++;
	    						break;
	    					}
	                    
	                    }else{
	                    	if(icv.getNormName()==null||"".equals(icv.getNormName())){
	    						icv.setNum(num+icv.getNum());
	    						i++;
	    						break;
	    					}
	                    }
						
					}
				}
				
			// No entry with this id and norm was found, so a new one starts at num with the norm
			// name recorded.
			if(i==0){
				ItemCodeVo icv=new ItemCodeVo();
				icv.setSellerId(sellerId);
				icv.setPlaceId(placeId);
				icv.setNum(num);
				icv.setCommodityInfoId(commodityInfoId);
				icv.setNormName(normName);
				icvList.add(icv);
			}
		}else{
			icvList=new ArrayList<ItemCodeVo>();
			ItemCodeVo icv=new ItemCodeVo();
			icv.setSellerId(sellerId);
			icv.setPlaceId(placeId);
			icv.setNum(num);
			icv.setCommodityInfoId(commodityInfoId);
			icv.setNormName(normName);
			icvList.add(icv);
		}
		itemCodePlaceTempMap.put(cartId+"-cart",icvList);
	}
	/**
	 * Sets the line's quantity to num outright rather than adding to it, so the caller passes the
	 * new total for that line.
	 */
	public static void updateBuyCarNum(String sellerId,String placeId,String commodityInfoId,CommodityService commodityService,
			int num,String normName,String specialPrice,HttpServletRequest request,String taste,String remarks,double tastePrice) throws Exception {
		String cartId = sellerId+"-"+placeId+"-cart";
		CartVo cartVo = (CartVo)sellerPlaceMap.get(cartId);
		if(cartVo==null){
			cartVo = new CartVo();
			sellerPlaceMap.put(cartId,cartVo);
		}
		// A null norm name becomes empty so the line key stays well formed; commodity 12 without a
		// norm gets key 12-.
		if(normName==null){
			normName="";
		}
		
		// Because the key pairs the id with the norm, one commodity ordered in two norms occupies
		// two separate lines.
		String key = commodityInfoId+"-"+normName;
		Map<String,WpBuyCarVo> buyCarMap = cartVo.getCartMap();
		WpBuyCarVo carVo = buyCarMap.get(key);
		if(carVo==null){
			carVo = new WpBuyCarVo();
			// The commodity is loaded from the service; if the service returns null, no line is
			// added and the call ends without error.
			WpCommodityInfoEntity commodityInfo = commodityService.getCommodityById(commodityInfoId);
			if(commodityInfo!=null){
				commodityInfo.setId(commodityInfoId);
				carVo.setTaste(taste);
				carVo.setRemarks(remarks);
				carVo.setNum(num);
				carVo.setTastePrice(tastePrice);
				carVo.setCommodityInfo(commodityInfo);
				carVo.setCommodityId(commodityInfoId);
				// specialPrice arrives as text and is parsed with Double.valueOf, so text that is
				// not numeric throws NumberFormatException out of this method.
				if(StringUtils.isNotBlank(specialPrice)){
					carVo.setSpecialPrice(Double.valueOf(specialPrice));
				}
				if(StringUtils.isNotBlank(normName)){
					carVo.setNormName(normName);
					// The norm price comes from the first of the eight norm-name slots equal to
					// normName; if none matches, normPrice stays unset and getBuyCarFromSession
					// leaves that line's subtotal untouched.
					if(normName.equals(commodityInfo.getNormsName1())){
						carVo.setNormPrice(commodityInfo.getNormsPrice1());
					}else if(normName.equals(commodityInfo.getNormsName2())){
						carVo.setNormPrice(commodityInfo.getNormsPrice2());
					}else if(normName.equals(commodityInfo.getNormsName3())){
						carVo.setNormPrice(commodityInfo.getNormsPrice3());
					}else if(normName.equals(commodityInfo.getNormsName4())){
						carVo.setNormPrice(commodityInfo.getNormsPrice4());
					}else if(normName.equals(commodityInfo.getNormsName5())){
						carVo.setNormPrice(commodityInfo.getNormsPrice5());
					}else if(normName.equals(commodityInfo.getNormsName6())){
						carVo.setNormPrice(commodityInfo.getNormsPrice6());
					}else if(normName.equals(commodityInfo.getNormsName7())){
						carVo.setNormPrice(commodityInfo.getNormsPrice7());
					}else if(normName.equals(commodityInfo.getNormsName8())){
						carVo.setNormPrice(commodityInfo.getNormsPrice8());
					}
					
				}
				// If the session holds a WX_USERINFO user, that user is attached to the line.
				if((request.getSession().getAttribute("WX_USERINFO"))!=null){
					WxUserEntity wxUserEntity=(WxUserEntity)request.getSession().getAttribute("WX_USERINFO");
					carVo.setWxUser(wxUserEntity);
				}
				buyCarMap.put(commodityInfoId+"-"+normName,carVo);
			}
			
		}else{
			// An existing line keeps the taste, remarks and prices it was created with; only
			// missing commodity data and the quantity are refreshed.
			if(carVo.getCommodityInfo()==null){
				WpCommodityInfoEntity commodityInfo = commodityService.getCommodityById(commodityInfoId);
				commodityInfo.setId(commodityInfoId);
				carVo.setCommodityInfo(commodityInfo);
			}
			carVo.setNum(num);
		}
		
	}
	/**
	 * Follows the same steps as updateBuyCarNum, but on the per-user cart whose key adds
	 * openIdOne.
	 */
	public static void updateBuyCarNumOne(String sellerId,String placeId,String openIdOne,String commodityInfoId,CommodityService commodityService,
			int num,String normName,String specialPrice,HttpServletRequest request,String taste,String remarks,double tastePrice) throws Exception {
		String cartId = sellerId+"-"+placeId+"-"+openIdOne+"-cart";
		CartVo cartVo = (CartVo)sellerPlaceMap.get(cartId);
		if(cartVo==null){
			cartVo = new CartVo();
			sellerPlaceMap.put(cartId,cartVo);
		}
		if(normName==null){
			normName="";
		}
		
		String key = commodityInfoId+"-"+normName;
		Map<String,WpBuyCarVo> buyCarMap = cartVo.getCartMap();
		WpBuyCarVo carVo = buyCarMap.get(key);
		if(carVo==null){
			carVo = new WpBuyCarVo();
			WpCommodityInfoEntity commodityInfo = commodityService.getCommodityById(commodityInfoId);
			commodityInfo.setId(commodityInfoId);
			carVo.setNum(num);
			carVo.setCommodityInfo(commodityInfo);
			carVo.setCommodityId(commodityInfoId);
			carVo.setTaste(taste);
			carVo.setRemarks(remarks);
			carVo.setTastePrice(tastePrice);
			if(StringUtils.isNotBlank(specialPrice)){
				carVo.setSpecialPrice(Double.valueOf(specialPrice));
			}
			if(StringUtils.isNotBlank(normName)){
				carVo.setNormName(normName);
				if(normName.equals(commodityInfo.getNormsName1())){
					carVo.setNormPrice(commodityInfo.getNormsPrice1());
				}else if(normName.equals(commodityInfo.getNormsName2())){
					carVo.setNormPrice(commodityInfo.getNormsPrice2());
				}else if(normName.equals(commodityInfo.getNormsName3())){
					carVo.setNormPrice(commodityInfo.getNormsPrice3());
				}else if(normName.equals(commodityInfo.getNormsName4())){
					carVo.setNormPrice(commodityInfo.getNormsPrice4());
				}else if(normName.equals(commodityInfo.getNormsName5())){
					carVo.setNormPrice(commodityInfo.getNormsPrice5());
				}else if(normName.equals(commodityInfo.getNormsName6())){
					carVo.setNormPrice(commodityInfo.getNormsPrice6());
				}else if(normName.equals(commodityInfo.getNormsName7())){
					carVo.setNormPrice(commodityInfo.getNormsPrice7());
				}else if(normName.equals(commodityInfo.getNormsName8())){
					carVo.setNormPrice(commodityInfo.getNormsPrice8());
				}
				
			}
			if((request.getSession().getAttribute("WX_USERINFO"))!=null){
				WxUserEntity wxUserEntity=(WxUserEntity)request.getSession().getAttribute("WX_USERINFO");
				carVo.setWxUser(wxUserEntity);
			}
			buyCarMap.put(commodityInfoId+"-"+normName,carVo);
		}else{
			if(carVo.getCommodityInfo()==null){
				WpCommodityInfoEntity commodityInfo = commodityService.getCommodityById(commodityInfoId);
				commodityInfo.setId(commodityInfoId);
				carVo.setCommodityInfo(commodityInfo);
			}
			carVo.setNum(num);
		}
		
	}
	/**
	 * Drops the whole shared cart, its lines and registered sessions together; it does nothing
	 * when no cart exists.
	 */
	public static void deleteBuyCar(String sellerId,String placeId) throws Exception {
		String cartId = sellerId+"-"+placeId+"-cart";
		CartVo cartVo = (CartVo)sellerPlaceMap.get(cartId);
		if(cartVo!=null){
			// Iterator removal on a ConcurrentHashMap key set deletes the mapping from
			// sellerPlaceMap itself.
			Set<String> keySet = sellerPlaceMap.keySet();
			Iterator<String> iterator = keySet.iterator();
			while(iterator.hasNext()){
				if(iterator.next().equals(cartId)){
					iterator.remove();
				}
			}
		}
		
		
	}
	/**
	 * Per-user counterpart of deleteBuyCar, working on key sellerId-placeId-openIdOne-cart.
	 */
	public static void deleteBuyCarOne(String sellerId,String placeId,String openIdOne) throws Exception {
		String cartId = sellerId+"-"+placeId+"-"+openIdOne+"-cart";
		CartVo cartVo = (CartVo)sellerPlaceMap.get(cartId);
		if(cartVo!=null){
			Set<String> keySet = sellerPlaceMap.keySet();
			Iterator<String> iterator = keySet.iterator();
			while(iterator.hasNext()){
				if(iterator.next().equals(cartId)){
					iterator.remove();
				}
			}
		}
		
		
	}
	
	
	/**
	 * Takes one unit off a line: a line holding 3 drops to 2, and a line holding 1 is removed; a
	 * missing cart is created empty as a side effect, and a missing line is ignored.
	 */
	public static void deleteOneBuyCar(String sellerId,String placeId,String commodityInfoId,String normName) throws Exception {
		String cartId = sellerId+"-"+placeId+"-cart";
		CartVo cartVo = (CartVo)sellerPlaceMap.get(cartId);
		if(cartVo==null){
			cartVo = new CartVo();
			sellerPlaceMap.put(cartId,cartVo);
		}
		if(normName==null){
			normName="";
		}
		commodityInfoId = commodityInfoId+"-"+normName;
		Map<String,WpBuyCarVo> buyCarMap = cartVo.getCartMap();
		WpBuyCarVo carVo = buyCarMap.get(commodityInfoId);
		if(carVo!=null){
			int num=(int)carVo.getNum();
			if(1==num){
				Set<String> keySet = cartVo.getCartMap().keySet();
				Iterator<String> iterator = keySet.iterator();
				while(iterator.hasNext()){
					if(iterator.next().equals(commodityInfoId)){
						iterator.remove();
					}
				}
			}else{
				carVo.setNum(num-1);
			}
		}
		
	
	}
	/**
	 * Per-user counterpart of deleteOneBuyCar, with the same one-unit decrement and removal at 1.
	 */
	public static void deleteOneBuyCarOne(String sellerId,String placeId,String openIdOne,String commodityInfoId,String normName) throws Exception {
		String cartId = sellerId+"-"+placeId+"-"+openIdOne+"-cart";
		CartVo cartVo = (CartVo)sellerPlaceMap.get(cartId);
		if(cartVo==null){
			cartVo = new CartVo();
			sellerPlaceMap.put(cartId,cartVo);
		}
		if(normName==null){
			normName="";
		}
		commodityInfoId = commodityInfoId+"-"+normName;
		Map<String,WpBuyCarVo> buyCarMap = cartVo.getCartMap();
		WpBuyCarVo carVo = buyCarMap.get(commodityInfoId);
		if(carVo!=null){
			int num=(int)carVo.getNum();
			if(1==num){
				Set<String> keySet = cartVo.getCartMap().keySet();
				Iterator<String> iterator = keySet.iterator();
				while(iterator.hasNext()){
					if(iterator.next().equals(commodityInfoId)){
						iterator.remove();
					}
				}
			}else{
				carVo.setNum(num-1);
			}
		}
	}
	/**
	 * Returns null when no shared cart exists yet; unlike the other readers it creates nothing.
	 */
	public static CartVo getBuyCar(String sellerId,String placeId) {
		String cartId = sellerId+"-"+placeId;
		CartVo cartVo = (CartVo)sellerPlaceMap.get(cartId+"-cart");
		return cartVo;
	}
	
	/**
	 * Registers a client under the value of userMap's sessionId entry, creating the cart first if
	 * needed, so that removeSession can later find and clear it.
	 */
	public static void addSession(String sellerId,String placeId,Map userMap) {
		String cartId = sellerId+"-"+placeId+"-cart";
		CartVo cartVo = (CartVo)sellerPlaceMap.get(cartId);
		if(cartVo==null){
			cartVo = new CartVo();
			sellerPlaceMap.put(cartId,cartVo);
		}
		cartVo.sessionMap.put(userMap.get("sessionId"), userMap);
	}
	
	public static void removeSession(String sellerId,String placeId,String sessionId) {
		
	}
	/**
	 * Scans the carts for the first whose session map holds sessionId and removes that session; if
	 * the cart then has no sessions left, the whole cart is dropped from sellerPlaceMap.
	 */
	public static void removeSession(String sessionId) {
		Map sessionIdMap = null;
		CartVo cartVo = null;
		String cartId = null;
		Set<String> keys = sellerPlaceMap.keySet();
		for(String key:keys){
			cartVo = (CartVo)sellerPlaceMap.get(key);
			sessionIdMap = cartVo.getSessionMap();
			if(sessionIdMap.get(sessionId)!=null){
				cartId = key;
				sessionIdMap.remove(sessionId);
				break;
			}
		}
		// cartId stays null when no cart held the session, which stops the size test, then run on
		// the last map scanned, from removing an unrelated cart.
		if(sessionIdMap!=null&&sessionIdMap.size()<1&&cartId!=null){
			sellerPlaceMap.remove(cartId);
			System.out.println("清购物车======");
		}
	}
	
	//查询购物车
	public static Map getBuyCarFromSession(String sellerId,String placeId,CommodityService commodityService,HttpServletRequest request) {
		
		// Creates an empty cart if none exists, then reloads each line's commodity and recomputes
		// its subtotal; the whole sellerPlaceMap is returned, so callers pick out the cart with
		// this same key.
		String cartId = sellerId+"-"+placeId+"-cart";
		CartVo cartVo = (CartVo)sellerPlaceMap.get(cartId);
		if(cartVo==null){
			cartVo = new CartVo();
			sellerPlaceMap.put(cartId,cartVo);
		}
		if(cartVo!=null){
			Iterator it = cartVo.getCartMap().keySet().iterator();
			while(it.hasNext()){
				WpBuyCarVo car = cartVo.getCartMap().get(it.next());
				// Reloading by the stored id means price changes made after the line was added are
				// used.
				car.setCommodityInfo(commodityService.getCommodityById(car.getCommodityInfo().getId()));
				// Price order: special price first, then norm price when a norm name is set,
				// otherwise the commodity's base price; a special price of 8.5 with 2 items gives
				// 17.0.
				if(car.getSpecialPrice()!=null){
					car.setSubtotal(car.getSpecialPrice()*car.getNum());
				}else if(car.getNormName()!=null&&!"".equals(car.getNormName())){
					if(car.getNormPrice()!=null){
						car.setSubtotal(car.getNormPrice()*car.getNum());
					}
				}else{
					car.setSubtotal(car.getCommodityInfo().getPrice()*car.getNum());
				}
				
			}
		}
		return sellerPlaceMap;
		
	}
	//单人查询购物车
	public static Map getBuyCarFromSessionOne(String sellerId,String placeId,String openIdOne,CommodityService commodityService,HttpServletRequest request) {
		
		// Per-user counterpart of getBuyCarFromSession, reading the cart
		// sellerId-placeId-openIdOne-cart.
		String cartId = sellerId+"-"+placeId+"-"+openIdOne+"-cart";
		CartVo cartVo = (CartVo)sellerPlaceMap.get(cartId);
		if(cartVo==null){
			cartVo = new CartVo();
			sellerPlaceMap.put(cartId,cartVo);
		}
		if(cartVo!=null){
			Iterator it = cartVo.getCartMap().keySet().iterator();
			while(it.hasNext()){
				WpBuyCarVo car = cartVo.getCartMap().get(it.next());
				car.setCommodityInfo(commodityService.getCommodityById(car.getCommodityInfo().getId()));
				if(car.getSpecialPrice()!=null){
					car.setSubtotal(car.getSpecialPrice()*car.getNum());
				}else if(car.getNormName()!=null&&!"".equals(car.getNormName())){
					if(car.getNormPrice()!=null){
						car.setSubtotal(car.getNormPrice()*car.getNum());
					}
				}else{
					car.setSubtotal(car.getCommodityInfo().getPrice()*car.getNum());
				}
				
			}
		}
		return sellerPlaceMap;
		
	}
	public static Map getBuyCarFromSessionTemp(String sellerId,String placeId,CommodityService commodityService,HttpServletRequest request) {
		
		// Ensures the shared cart exists and returns the store without reloading commodities or
		// subtotals; pushBuyCar reads the cart through this method.
		String cartId = sellerId+"-"+placeId+"-cart";
		CartVo cartVo = (CartVo)sellerPlaceMap.get(cartId);
		if(cartVo==null){
			cartVo = new CartVo();
			sellerPlaceMap.put(cartId,cartVo);
		}
		
		return sellerPlaceMap;
		
	}
	public static Map getBuyCarFromSessionTempOne(String sellerId,String placeId,String openIdOne,CommodityService commodityService,HttpServletRequest request) {
		
		String cartId = sellerId+"-"+placeId+"-"+openIdOne+"-cart";
		CartVo cartVo = (CartVo)sellerPlaceMap.get(cartId);
		if(cartVo==null){
			cartVo = new CartVo();
			sellerPlaceMap.put(cartId,cartVo);
		}
		
		return sellerPlaceMap;
		
	}
	//推送购物车商品数量和总金额
	public static void pushBuyCar(final String sellerId,final String placeId,final String commodityInfoId,final String normName,final CommodityService commodityService,final HttpServletRequest request) throws IOException {
		Map<String, Integer> commodity = new HashMap();
		// DWR runs the Runnable with the sessions accepted by the filter as its targets, and
		// Browser.getTargetSessions returns those sessions inside run.
		Browser.withAllSessionsFiltered(new ScriptSessionFilter(){
				public boolean match(ScriptSession session){
					String sessionSellerId = (String) session.getAttribute("sellerId");
					String sessionPlaceId = (String) session.getAttribute("placeId");
					// A page that never set a sellerId attribute on its script session is never
					// targeted.
					if(sessionSellerId==null){
						return false;
					}
					if(sellerId.equals(sessionSellerId)
							&&placeId.equals(sessionPlaceId)){
						return true;
					}else{
						return false;
					}
				}
			}, new Runnable(){

				// One buffer is built per push, and that same script is queued on every targeted
				// session.
				private ScriptBuffer script = new ScriptBuffer();

				@Override
				public void run() {
					// Reads prices as stored on the lines, since the Temp reader does not reload
					// commodities.
					Map<String, CartVo> maps = getBuyCarFromSessionTemp(sellerId,placeId,commodityService,request);
					Map<String, Integer> commodityNum = new HashMap();
					CartVo vos=null;
					int cartNum=0;
					int num=0;
					double totalMoney=0;
					if(maps!=null){
						 vos = maps.get(sellerId+"-"+placeId+"-cart");
						 if(vos!=null&&vos.getCartMap()!=null){
						 Set<String> keys = vos.getCartMap().keySet();
							for(String key:keys){
								WpBuyCarVo vo = vos.getCartMap().get(key);
								// commodityNum sums this commodity over all its norms, while num
								// keeps only the line whose norm equals normName; lines L×2 and
								// M×1 with normName L give commodityNum 3 and num 2.
								if(vo.getCommodityId().equals(commodityInfoId)){
									if(commodityNum.get(commodityInfoId)!=null){
										commodityNum.put(commodityInfoId, commodityNum.get(commodityInfoId)+(int)vo.getNum());
									}else{
										commodityNum.put(commodityInfoId, (int)vo.getNum());
									}
									if(normName.equals(vo.getNormName())){
										num=(int)vo.getNum();
									}
									
								}
								// cartNum and totalMoney cover every line in the cart, not just
								// the pushed commodity, using the same price order as
								// getBuyCarFromSession.
								cartNum+=(int)vo.getNum();
								
								if(vo.getSpecialPrice()!=null){
									totalMoney=totalMoney+(vo.getSpecialPrice()*vo.getNum());
								}else if(StringUtils.isNotBlank(vo.getNormName())){
									totalMoney=totalMoney+(vo.getNormPrice()*vo.getNum());
								}else{
									totalMoney=totalMoney+(vo.getCommodityInfo().getPrice()*vo.getNum());
								}
							}
						 
						 }
					}
					
					Map pushMap = new HashMap();
					// A commodity no longer in the cart is reported as 0, so the client receives a
					// number to show.
					if(commodityNum.get(commodityInfoId)==null){
						pushMap.put("commodityNum",0);
					}else{
						pushMap.put("commodityNum",commodityNum.get(commodityInfoId));
					}
					pushMap.put("commodityInfoId", commodityInfoId);
					pushMap.put("totalMoney", totalMoney);
					pushMap.put("cartNum",cartNum);
					pushMap.put("normName", normName);
					pushMap.put("num", num);
					// Queues a call to the client-side pushBuyCar function with the summary map as
					// its JSON argument.
					script.appendCall("pushBuyCar",JsonUtil.toJson(pushMap));
					Collection<ScriptSession> sessions = Browser.getTargetSessions();
					for (ScriptSession scriptSession : sessions){
						scriptSession.addScript(script);
					}
				}
			});
			
		}
		
	//推送购物车商品数量和总金额(单人)
	public static void pushBuyCarOne(final String sellerId,final String placeId,final String openIdOne,final String commodityInfoId,final String normName,final CommodityService commodityService,final HttpServletRequest request) throws IOException {
		Map<String, Integer> commodity = new HashMap();
		// Works as pushBuyCar does, but the filter also requires the session's openIdOne attribute
		// to equal openIdOne, and totals come from the per-user cart.
		Browser.withAllSessionsFiltered(new ScriptSessionFilter(){
				public boolean match(ScriptSession session){
					String sessionSellerId = (String) session.getAttribute("sellerId");
					String sessionPlaceId = (String) session.getAttribute("placeId");
					String sessionT = (String) session.getAttribute("openIdOne");
					if(sessionSellerId==null){
						return false;
					}
					if(sellerId.equals(sessionSellerId)
							&&placeId.equals(sessionPlaceId)
							&&openIdOne.equals(sessionT)){
						return true;
					}else{
						return false;
					}
				}
			}, new Runnable(){

				private ScriptBuffer script = new ScriptBuffer();

				@Override
				public void run() {
					// Reads the per-user cart as stored, without refreshing commodity prices.
					Map<String, CartVo> maps = getBuyCarFromSessionTempOne(sellerId,placeId,openIdOne,commodityService,request);
					Map<String, Integer> commodityNum = new HashMap();
					CartVo vos=null;
					int cartNum=0;
					int num=0;
					double totalMoney=0;
					if(maps!=null){
						 vos = maps.get(sellerId+"-"+placeId+"-"+openIdOne+"-cart");
						 if(vos!=null&&vos.getCartMap()!=null){
						 Set<String> keys = vos.getCartMap().keySet();
							for(String key:keys){
								WpBuyCarVo vo = vos.getCartMap().get(key);
								if(vo.getCommodityId().equals(commodityInfoId)){
									if(commodityNum.get(commodityInfoId)!=null){
										commodityNum.put(commodityInfoId, commodityNum.get(commodityInfoId)+(int)vo.getNum());
									}else{
										commodityNum.put(commodityInfoId, (int)vo.getNum());
									}
									if(normName.equals(vo.getNormName())){
										num=(int)vo.getNum();
									}
									
								}
								cartNum+=(int)vo.getNum();
								if(vo.getSpecialPrice()!=null){
									totalMoney=totalMoney+(vo.getSpecialPrice()*vo.getNum());
								}else if(StringUtils.isNotBlank(vo.getNormName())){
									totalMoney=totalMoney+(vo.getNormPrice()*vo.getNum());
								}else{
									totalMoney=totalMoney+(vo.getCommodityInfo().getPrice()*vo.getNum());
								}
							}
						 
						 }
					}
					
					Map pushMap = new HashMap();
					if(commodityNum.get(commodityInfoId)==null){
						pushMap.put("commodityNum",0);
					}else{
						pushMap.put("commodityNum",commodityNum.get(commodityInfoId));
					}
					pushMap.put("commodityInfoId", commodityInfoId);
					pushMap.put("totalMoney", totalMoney);
					pushMap.put("cartNum",cartNum);
					pushMap.put("normName", normName);
					pushMap.put("num", num);
					script.appendCall("pushBuyCar",JsonUtil.toJson(pushMap));
					Collection<ScriptSession> sessions = Browser.getTargetSessions();
					for (ScriptSession scriptSession : sessions){
						scriptSession.addScript(script);
					}
				}
			});
			
		}
		/**
		 * Sends no totals, only a pushBuyCarChange call with a message asking the page to refresh
		 * its cart, to every session on this seller and place.
		 */
		public static void pushBuyCar(final String sellerId,final String placeId,HttpServletRequest request, HttpServletResponse response) throws IOException {
	Map<String, Integer> commodity = new HashMap();
	final String autoMessage = "测试";
	Browser.withAllSessionsFiltered(new ScriptSessionFilter(){
			public boolean match(ScriptSession session){
				String sessionSellerId = (String) session.getAttribute("sellerId");
				String sessionPlaceId = (String) session.getAttribute("placeId");
				if(sessionSellerId==null){
					return false;
				}
				if(sellerId.equals(sessionSellerId)
						&&placeId.equals(sessionPlaceId)){
					return true;
				}else{
					return false;
				}
			}
		}, new Runnable(){

			private ScriptBuffer script = new ScriptBuffer();

			@Override
			public void run() {
				Map pushMap = new HashMap();
				pushMap.put("msg", "购物车有变化,请刷新");
				script.appendCall("pushBuyCarChange",JsonUtil.toJson(pushMap));
				Collection<ScriptSession> sessions = Browser.getTargetSessions();
				for (ScriptSession scriptSession : sessions){
					scriptSession.addScript(script);
				}
			}
		});
		
	}
	
		/**
		 * Per-user variant of the change notice, where sessions must also match openIdOne.
		 */
		public static void pushBuyCarOne(final String sellerId,final String placeId,final String openIdOne,HttpServletRequest request, HttpServletResponse response) throws IOException {
		Map<String, Integer> commodity = new HashMap();
		final String autoMessage = "测试";
		Browser.withAllSessionsFiltered(new ScriptSessionFilter(){
				public boolean match(ScriptSession session){
					String sessionSellerId = (String) session.getAttribute("sellerId");
					String sessionPlaceId = (String) session.getAttribute("placeId");
					String sessionT = (String) session.getAttribute("openIdOne");
					if(sessionSellerId==null){
						return false;
					}
					if(sellerId.equals(sessionSellerId)
							&&placeId.equals(sessionPlaceId)
							&&openIdOne.equals(sessionT)){
						return true;
					}else{
						return false;
					}
				}
			}, new Runnable(){

				private ScriptBuffer script = new ScriptBuffer();

				@Override
				public void run() {
					Map pushMap = new HashMap();
					pushMap.put("msg", "购物车有变化,请刷新");
					script.appendCall("pushBuyCarChange",JsonUtil.toJson(pushMap));
					Collection<ScriptSession> sessions = Browser.getTargetSessions();
					for (ScriptSession scriptSession : sessions){
						scriptSession.addScript(script);
					}
				}
			});
			
		}
		/**
		 * Forwards status as given to the client-side pushPayStatus function on each session bound
		 * to this seller and place.
		 */
		public static void pushPayStatus(final String sellerId,final String placeId,final String status,HttpServletRequest request, HttpServletResponse response) throws IOException {
		Browser.withAllSessionsFiltered(new ScriptSessionFilter(){
				public boolean match(ScriptSession session){
					String sessionSellerId = (String) session.getAttribute("sellerId");
					String sessionPlaceId = (String) session.getAttribute("placeId");
					
					if(sessionSellerId==null){
						return false;
					}
					if(sellerId.equals(sessionSellerId)
							&&placeId.equals(sessionPlaceId)){
						return true;
					}else{
						return false;
					}
				}
			}, new Runnable(){

				private ScriptBuffer script = new ScriptBuffer();

				@Override
				public void run() {
					Map pushMap = new HashMap();
					pushMap.put("status", status);
					script.appendCall("pushPayStatus",JsonUtil.toJson(pushMap));
					Collection<ScriptSession> sessions = Browser.getTargetSessions();
					for (ScriptSession scriptSession : sessions){
						scriptSession.addScript(script);
					}
				}
			});
			
		}
}
