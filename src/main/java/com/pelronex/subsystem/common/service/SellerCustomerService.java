/*
 * Service layer for a seller's customers and their stored-value card balances, built on
 * SellerCustomerDao. Most methods pass their arguments straight to the DAO method of the same
 * name. The balance methods follow one pattern: load the customer, check it exists and belongs to
 * the given seller, change one of its running totals, save it, and then write ledger rows through
 * a *Trans method, passing the balance taken before the change. The balance itself is never
 * stored; it is always derived as recharge + present − use. Pending recharges go to a separate
 * pre-transaction table instead, and their rows are linked by preId.
 */
package com.pelronex.subsystem.common.service;

import com.pelronex.component.core.model.PagedList;
import com.pelronex.subsystem.common.dao.SellerCustomerDao;
import com.pelronex.subsystem.common.util.NumberUtil;
import com.pelronex.subsystem.common.util.SysUtil;
import com.pelronex.subsystem.points.model.WpSellerCustomerInfoEntity;
import com.pelronex.subsystem.points.model.WpSellerPrePreamountTransEntity;
import com.pelronex.subsystem.points.model.WpSellerPreamountTransEntity;
import com.pelronex.util.XhUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class SellerCustomerService {
	/**
	 * The only collaborator. All reads and writes go through it, including ledger entities, which
	 * are stored through the same generic saveEntity.
	 */
	@Autowired
	private SellerCustomerDao sellerCustomerDao;

	/**
	 * The loaders from here on forward their arguments unchanged to the DAO, so any difference in
	 * filtering between the variants is decided in the DAO.
	 */
	public List<WpSellerCustomerInfoEntity> loadSellerCustomerInfo(String sellerId){
		return sellerCustomerDao.loadSellerCustomerInfo(sellerId);
	}
	
	public List<WpSellerCustomerInfoEntity> loadReallySellerCustomerInfo(String sellerId){
		return sellerCustomerDao.loadReallySellerCustomerInfo(sellerId);
	}
	
	public void resetSellerCustomerPassword(String id){
		sellerCustomerDao.resetSellerCustomerPassword(id);
	} 
	
	public List<WpSellerPrePreamountTransEntity> getWpSellerPrePreamountTransEntityByPreId(String preId){
		return sellerCustomerDao.getWpSellerPrePreamountTransEntityByPreId(preId);
	}

	public List<WpSellerCustomerInfoEntity> loadSellerCustomerInfoToExcle(String sellerId){
		String queryHql = "from WpSellerCustomerInfoEntity r where r.sellerId=?";
		return sellerCustomerDao.loadSellerCustomerInfoToExcle(sellerId);
	}
	
	public List<WpSellerCustomerInfoEntity> loadSellerCustomerInfoButDel(String sellerId){
		return sellerCustomerDao.loadSellerCustomerInfoButDel(sellerId);
	}
	
    /**
     * This overload returns the whole result list. The overload below fills and returns the
     * supplied PagedList for the same criteria.
     */
    public List loadAllSellerCustomerInfoByCondToCollect(String sellerId,String cond,String type,String status){
    	return sellerCustomerDao.loadAllSellerCustomerInfoByCondToCollect(sellerId,cond,type,status);
    }
    
    public PagedList loadAllSellerCustomerInfoByCondToCollect(PagedList pagedList, String sellerId,String cond,String type,String status){
    	return sellerCustomerDao.loadAllSellerCustomerInfoByCondToCollect(pagedList,sellerId,cond,type,status);
    }
    
	public List<WpSellerCustomerInfoEntity> loadReallySellerCustomerInfoLike(String sellerId,String customerName,String typeId){
		return sellerCustomerDao.loadReallySellerCustomerInfoLike(sellerId,customerName,typeId);
	}
	
	
    /**
     * StringUtils.isBlank treats null, empty and whitespace-only ids alike. Any of these gets a
     * new "SCI"-prefixed id from SysUtil before saving, while an entity that already has an id is
     * saved with it.
     */
    public void saveEntity(WpSellerCustomerInfoEntity wpSellerCustomerInfoEntity){
        if(StringUtils.isBlank(wpSellerCustomerInfoEntity.getId())){
            wpSellerCustomerInfoEntity.setId(SysUtil.createId("SCI"));
        }
        sellerCustomerDao.saveEntity(wpSellerCustomerInfoEntity);
    }
    
    public PagedList loadAllSellerCustomerInfoByCond(PagedList pagedList, String sellerId,String cond,String type,String status){
    	return sellerCustomerDao.loadAllSellerCustomerInfoByCond(pagedList,sellerId,cond,type,status);
    }
    public PagedList loadAllInfoByCustomerIds(PagedList pagedList, String sellerId,String customerIds){
    	return sellerCustomerDao.loadAllInfoByCustomerIds(pagedList,sellerId,customerIds);
    }
    public PagedList loadSellerCustomerInfoByCustomerId(PagedList pagedList, String sellerId,String customerId){
        return sellerCustomerDao.loadSellerCustomerInfoByCustomerId(pagedList,sellerId,customerId);
    }
    public PagedList loadSellerCustomerAmountTrans(PagedList pagedList, String sellerId,String customerId,String startTime,String endTime) throws Exception{
        return sellerCustomerDao.loadSellerCustomerAmountTrans(pagedList,sellerId,customerId,startTime,endTime);
    }
    public WpSellerCustomerInfoEntity getSellerCustomerById(String id){
        return sellerCustomerDao.getSellerCustomerById(id);
    }
    public WpSellerCustomerInfoEntity getSellerCustomerByMobile(String sellerId, String mobile){
        return sellerCustomerDao.getSellerCustomerByMobile(sellerId, mobile);
    }
    public WpSellerCustomerInfoEntity getSellerCustomerByMobileOrCard(String sellerId, String keyword){
        return sellerCustomerDao.getSellerCustomerByMobileOrCard(sellerId, keyword);
    }
    public WpSellerCustomerInfoEntity querySellerCustomerByMobile(String sellerId, String mobile){
    	return sellerCustomerDao.querySellerCustomerByMobile(sellerId, mobile);
    }
    public WpSellerCustomerInfoEntity getSellerCustomerByCustomerId(String sellerId,String customerId){
        return sellerCustomerDao.getSellerCustomerByCustomerId(sellerId, customerId);
    }
    @Transactional
    public void deleteSellerCustomerById(String id){
        sellerCustomerDao.deleteSellerCustomerById(id);
    }
    
    /**
     * Returns the DAO's answer unchanged, and any checked exception from the DAO propagates to the
     * caller.
     */
    public boolean checkSellerCustomerInfoUnique(String sellerId,String mobile,String id)throws Exception{
        return sellerCustomerDao.checkSellerCustomerInfoUnique(sellerId, mobile, id);
    }
    
    public boolean checkSellerCustomerIsNull(String sellerId) {
    	return sellerCustomerDao.checkSellerCustomerIsNull(sellerId);
    }
    
    public String getNewLastId(String sellerId) {
    	return sellerCustomerDao.getNewLastId(sellerId);
    }
    
    public boolean checkSellerCardNumUnique(String sellerId,String cardNum){
        return sellerCustomerDao.checkSellerCardNumUnique(sellerId, cardNum);
    }
    
    /**
     * 根据手机号判断该商家客户存在
     * @param sellerId
     * @param mobile
     * @param id
     * @return
     * @throws Exception
     */
    public boolean checkSellerCustomerInfoUniqueNew(String sellerId,String mobile,String id)throws Exception{
        return sellerCustomerDao.checkSellerCustomerInfoUniqueNew(sellerId, mobile, id);
    }
    
    /**
     * 计算商家客户可用余额
     * @param customer
     * @return
     */
    public double countSellerCustomerBalance(WpSellerCustomerInfoEntity customer){
        // Each stored total passes through NumberUtil.nvlDouble before use. For example, recharge
        // 100, present 20 and use 35 give a balance of 85. The result is not rounded; callers that
        // compare against it round it themselves.
        double rechargeAmount = NumberUtil.nvlDouble(customer.getRechargeAmount());
        double presentAmount = NumberUtil.nvlDouble(customer.getPresentAmount());
        double userAmount = NumberUtil.nvlDouble(customer.getUseAmount());
        return rechargeAmount+presentAmount-userAmount;
    }
    
    /**
     * 给商家客户储值卡充值
     * @param sellerId  商家id
     * @param employeeId 操作人id
     * @param sellerCustomerId  客户id
     * @param payType   支付方式 
     * @param amount    充值金额
     * @param presentAmount 赠送金额
     * @return
     * @throws Exception
     */
    @Transactional
    public Map addSellerCustomerAmount(String sellerId,String employeeId,String sellerCustomerId,
            String payType,double amount,double presentAmount) throws Exception{
        // On failure the map holds only "msg". On success it holds only "transId", so callers can
        // test which key is present.
        Map map = new HashMap();
        WpSellerCustomerInfoEntity sellerCustomerInfo = sellerCustomerDao.getSellerCustomerById(sellerCustomerId);
        if(sellerCustomerInfo==null){
            map.put("msg", "找不到该客户！");
            return map;
        }
        // sellerId must be non-null because equals is called on it. A customer belonging to
        // another seller is rejected before any total changes.
        if(!sellerId.equals(sellerCustomerInfo.getSellerId())){
            map.put("msg", "该客户不属于该商家！");
            return map;
        }
        // The balance is captured before the totals move, so the ledger rows can record where this
        // recharge started.
        double preBalance = countSellerCustomerBalance(sellerCustomerInfo);
        // The paid amount and the bonus are added to separate totals, so the derived balance rises
        // by their sum. For example, balance 85 with amount 50 and present 10 becomes 145.
        sellerCustomerInfo.setRechargeAmount(amount+sellerCustomerInfo.getRechargeAmount());
        sellerCustomerInfo.setPresentAmount(presentAmount+sellerCustomerInfo.getPresentAmount());
        // The customer row is saved first. The ledger rows are then written by the seven-argument
        // rechargeCustomerAmountTrans, and the id it returns is that of the paid-amount row.
        sellerCustomerDao.saveEntity(sellerCustomerInfo);
        String transId = rechargeCustomerAmountTrans(sellerId,employeeId,sellerCustomerInfo,payType,amount,presentAmount,preBalance);
        map.put("transId", transId);
        return map;
    }
   
    /**
     * 给商家客户储值卡充值
     * @param sellerId  商家id
     * @param employeeId 操作人id
     * @param sellerCustomerId  客户id
     * @param payType   支付方式 
     * @param amount    充值金额
     * @param presentAmount 赠送金额
     * @return
     * @throws Exception
     */
    @Transactional
    public Map addSellerCustomerAmount(String sellerId,String employeeId,String sellerCustomerId,
            String payType,double amount,double presentAmount,String preId) throws Exception{
        // Same flow as the previous overload. The only difference is that preId is forwarded into
        // every ledger row, tying them to the pending recharge identified by it.
        Map map = new HashMap();
        WpSellerCustomerInfoEntity sellerCustomerInfo = sellerCustomerDao.getSellerCustomerById(sellerCustomerId);
        if(sellerCustomerInfo==null){
            map.put("msg", "找不到该客户！");
            return map;
        }
        if(!sellerId.equals(sellerCustomerInfo.getSellerId())){
            map.put("msg", "该客户不属于该商家！");
            return map;
        }
        double preBalance = countSellerCustomerBalance(sellerCustomerInfo);
        sellerCustomerInfo.setRechargeAmount(amount+sellerCustomerInfo.getRechargeAmount());
        sellerCustomerInfo.setPresentAmount(presentAmount+sellerCustomerInfo.getPresentAmount());
        sellerCustomerDao.saveEntity(sellerCustomerInfo);
        // Calls the preId-aware ledger overload, so each row written carries preId.
        String transId = rechargeCustomerAmountTrans(sellerId,employeeId,sellerCustomerInfo,payType,amount,presentAmount,preBalance,preId);
        map.put("transId", transId);
        return map;
    }
    
    /**
     * Overload where the caller chooses the id of the paid-amount ledger row. It returns null on
     * success or the failure text otherwise, instead of a map.
     */
    @Transactional
    public String addSellerCustomerAmount(String rechargeId,String sellerId,String employeeId,String sellerCustomerId,
            String payType,double amount,double presentAmount) throws Exception{
    	String msg = null;
        WpSellerCustomerInfoEntity sellerCustomerInfo = sellerCustomerDao.getSellerCustomerById(sellerCustomerId);
        if(sellerCustomerInfo==null){
            msg = "找不到该客户！";
            return msg;
        }
        if(!sellerId.equals(sellerCustomerInfo.getSellerId())){
        	msg = "该客户不属于该商家！";
            return msg;
        }
        double preBalance = countSellerCustomerBalance(sellerCustomerInfo);
        sellerCustomerInfo.setRechargeAmount(amount+sellerCustomerInfo.getRechargeAmount());
        sellerCustomerInfo.setPresentAmount(presentAmount+sellerCustomerInfo.getPresentAmount());
        sellerCustomerDao.saveEntity(sellerCustomerInfo);
        // No id is returned here because the caller already holds rechargeId. This ledger variant
        // writes the paid row only when amount is above zero.
        rechargeCustomerAmountTrans(rechargeId,sellerId,employeeId,sellerCustomerInfo,payType,amount,presentAmount,preBalance);
        return msg;
    }
    
    public List<WpSellerPreamountTransEntity> getWpSellerPreamountTransEntityByPreId(String preId){
    	return sellerCustomerDao.getWpSellerPreamountTransEntityByPreId(preId);
    }
    
    /**
     * 商家客户储值卡消费
     * @param sellerId  商家id
     * @param sellerCustomerId  客户id
     * @param amount    消费金额
     * @param sellId 销售记录id
     * @return
     * @throws Exception
     */
    @Transactional
    public String consumeCustomerAmount(String sellerId,String sellerCustomerId,double amount,String sellId)throws Exception{
        // Returns null when the spend is recorded, otherwise a message describing why nothing
        // changed.
        WpSellerCustomerInfoEntity sellerCustomerInfo = sellerCustomerDao.getSellerCustomerById(sellerCustomerId);
        if(sellerCustomerInfo==null){
            return "找不到该客户！";
        }
        if(!sellerId.equals(sellerCustomerInfo.getSellerId())){
            return "该客户不属于该商家！";
        }
        // Negative amounts are refused. Zero passes the checks, but no ledger row is written for
        // it, because consumeCustomerAmountTrans only records amounts above zero.
        if(amount<0){
            return "储值卡使用金额["+amount+"]有误,请联系管理员！";
        }
        
        // The derived balance is formatted to two decimals and parsed back, so the check works on
        // the rounded figure. For example, 84.996 becomes 85.00, which lets a spend of exactly 85
        // through.
        double preBalance=Double.parseDouble(String.valueOf(String.format("%.2f",countSellerCustomerBalance(sellerCustomerInfo))));
        // Only a strictly larger amount is refused, so spending the whole balance is allowed.
        if(amount > preBalance) {
            return "该客户储值卡余额不足！";
        }
        // A spend raises the use total, which lowers the derived balance by the same amount.
        sellerCustomerInfo.setUseAmount(amount+sellerCustomerInfo.getUseAmount());
        sellerCustomerDao.saveEntity(sellerCustomerInfo);
        // The rounded balance is passed on, so the ledger's before-balance is the two-decimal
        // figure.
        consumeCustomerAmountTrans(sellerId,sellerCustomerInfo,amount,preBalance,sellId);
        return null;
    }
    
    /**
     * 商家客户储值卡撤销
     * @param sellerId      商家id
     * @param sellerCustomerId  客户id
     * @param amount        撤销金额
     * @param sellId        消费记录id
     * @return
     * @throws Exception
     */
    @Transactional
    public String returnCustomerAmount(String sellerId,String sellerCustomerId,double amount,String sellId)throws Exception{
        // Returns null on success, otherwise a failure message. The returned amount is credited to
        // the recharge total rather than taken off the use total, so both the balance and the
        // recorded recharge total grow.
        WpSellerCustomerInfoEntity sellerCustomerInfo = sellerCustomerDao.getSellerCustomerById(sellerCustomerId);
        if(sellerCustomerInfo==null){
            return "找不到该客户！";
        }
        if(!sellerId.equals(sellerCustomerInfo.getSellerId())){
            return "该客户不属于该商家！";
        }
        // Rounded to two decimals in the same way as in consumeCustomerAmount, so both methods
        // record comparable ledger balances.
        double preBalance=Double.parseDouble(String.valueOf(String.format("%.2f",countSellerCustomerBalance(sellerCustomerInfo))));
        sellerCustomerInfo.setRechargeAmount(amount+sellerCustomerInfo.getRechargeAmount());
        sellerCustomerDao.saveEntity(sellerCustomerInfo);
        // Writes a ledger row of type "9" carrying sellId, provided amount is above zero.
        returnCustomerAmountTrans(sellerId,sellerCustomerInfo,amount,preBalance,sellId);
        return null;
    }
    /*****************************事务处理*******************************/
    /**
     * 充值
     * @param sellerId
     * @param employeeId
     * @param sellerCustomerInfo
     * @param payType
     * @param amount
     * @param presentAmount
     * @param preBalance
     * @return
     */
    @Transactional(rollbackFor=Exception.class)
    public String rechargeCustomerAmountTrans(String sellerId,String employeeId,WpSellerCustomerInfoEntity sellerCustomerInfo,
            String payType,double amount,double presentAmount,double preBalance,String preId)throws Exception{
        // The paid-amount row (type "1") is always written, even when amount is zero. A bonus row
        // (type "2") follows only when presentAmount is positive. Both rows carry preId, and the
        // method returns the paid row's id.
        String transId = null;
        WpSellerPreamountTransEntity sellerPreamountTrans = new WpSellerPreamountTransEntity();
        sellerPreamountTrans.setId(XhUtil.createId("Spt"));
        sellerPreamountTrans.setSellerId(sellerId);
        sellerPreamountTrans.setSellerCustomer(sellerCustomerInfo);
        sellerPreamountTrans.setTransDate(new Date());
        sellerPreamountTrans.setAmount(amount);
        sellerPreamountTrans.setPreBalance(preBalance);
        // The after-balance is computed from the passed preBalance, not reread from the customer,
        // so the caller must supply the figure taken before the totals changed.
        sellerPreamountTrans.setBalance(preBalance+amount);
        sellerPreamountTrans.setTransDate(new Date());
        sellerPreamountTrans.setType("1");
        sellerPreamountTrans.setPayType(payType);
        sellerPreamountTrans.setEmployeeId(employeeId);
        sellerPreamountTrans.setCustomerName(sellerCustomerInfo.getName());
        sellerPreamountTrans.setPreId(preId);
        sellerCustomerDao.saveEntity(sellerPreamountTrans);
        
        // preBalance is advanced so the bonus row starts where the paid row ended. For example, 85
        // → 135 for amount 50, then 135 → 145 for a bonus of 10.
        preBalance+=amount;
        transId = sellerPreamountTrans.getId();
        if(presentAmount>0){
            WpSellerPreamountTransEntity sellerPreamountTrans2 = new WpSellerPreamountTransEntity();
            sellerPreamountTrans2.setId(XhUtil.createId("Spt"));
            sellerPreamountTrans2.setSellerId(sellerId);
            sellerPreamountTrans2.setSellerCustomer(sellerCustomerInfo);
            sellerPreamountTrans2.setTransDate(new Date());
            sellerPreamountTrans2.setAmount(presentAmount);
            sellerPreamountTrans2.setPreBalance(preBalance);
            sellerPreamountTrans2.setBalance(preBalance+presentAmount);       
            sellerPreamountTrans2.setTransDate(new Date());
            sellerPreamountTrans2.setType("2");
            sellerPreamountTrans2.setPayType(payType);
            sellerPreamountTrans2.setEmployeeId(employeeId);
            sellerPreamountTrans2.setCustomerName(sellerCustomerInfo.getName());
            sellerPreamountTrans2.setPreId(preId);
            sellerCustomerDao.saveEntity(sellerPreamountTrans2);
        }
        
        return transId;
    }
    /**
     * Same two-row ledger as the preId overload, except that no preId is set on either row. The
     * return value is again the paid row's id.
     */
    @Transactional(rollbackFor=Exception.class)
    public String rechargeCustomerAmountTrans(String sellerId,String employeeId,WpSellerCustomerInfoEntity sellerCustomerInfo,
            String payType,double amount,double presentAmount,double preBalance)throws Exception{
        String transId = null;
        WpSellerPreamountTransEntity sellerPreamountTrans = new WpSellerPreamountTransEntity();
        sellerPreamountTrans.setId(XhUtil.createId("Spt"));
        sellerPreamountTrans.setSellerId(sellerId);
        sellerPreamountTrans.setSellerCustomer(sellerCustomerInfo);
        sellerPreamountTrans.setTransDate(new Date());
        sellerPreamountTrans.setAmount(amount);
        sellerPreamountTrans.setPreBalance(preBalance);
        sellerPreamountTrans.setBalance(preBalance+amount);
        sellerPreamountTrans.setTransDate(new Date());
        sellerPreamountTrans.setType("1");
        sellerPreamountTrans.setPayType(payType);
        sellerPreamountTrans.setEmployeeId(employeeId);
        sellerPreamountTrans.setCustomerName(sellerCustomerInfo.getName());
        sellerCustomerDao.saveEntity(sellerPreamountTrans);
        
        // Chains the bonus row's before-balance to the paid row's after-balance, in the same way
        // as the preId overload.
        preBalance+=amount;
        transId = sellerPreamountTrans.getId();
        if(presentAmount>0){
            WpSellerPreamountTransEntity sellerPreamountTrans2 = new WpSellerPreamountTransEntity();
            sellerPreamountTrans2.setId(XhUtil.createId("Spt"));
            sellerPreamountTrans2.setSellerId(sellerId);
            sellerPreamountTrans2.setSellerCustomer(sellerCustomerInfo);
            sellerPreamountTrans2.setTransDate(new Date());
            sellerPreamountTrans2.setAmount(presentAmount);
            sellerPreamountTrans2.setPreBalance(preBalance);
            sellerPreamountTrans2.setBalance(preBalance+presentAmount);       
            sellerPreamountTrans2.setTransDate(new Date());
            sellerPreamountTrans2.setType("2");
            sellerPreamountTrans2.setPayType(payType);
            sellerPreamountTrans2.setEmployeeId(employeeId);
            sellerPreamountTrans2.setCustomerName(sellerCustomerInfo.getName());
            sellerCustomerDao.saveEntity(sellerPreamountTrans2);
        }
        
        return transId;
    }
    
    /**
     * Records a pending recharge without touching the customer's totals. It refers to the customer
     * by id only and stores no balances. The paid row and, if presentAmount is positive, a bonus
     * row go to the pre-transaction table with status "9" and preId. It returns "" on success and
     * a message on failure, so callers must test for the empty string rather than null.
     */
    @Transactional(rollbackFor=Exception.class)
    public String rechargePreCustomerAmountTrans(String preId,String sellerId,String employeeId,String sellerCustomerId,
            String payType,double amount,double presentAmount)throws Exception{
    	WpSellerCustomerInfoEntity sellerCustomerInfo = sellerCustomerDao.getSellerCustomerById(sellerCustomerId);
        if(sellerCustomerInfo==null){
            return "找不到该客户！";
        }
        if(!sellerId.equals(sellerCustomerInfo.getSellerId())){
            return "该客户不属于该商家！";
        }
        
        WpSellerPrePreamountTransEntity sellerPreamountTrans = new WpSellerPrePreamountTransEntity();
        // Pending rows use the "pt" prefix, while ledger rows use "Spt". The ledger table is
        // separate and is read back by getWpSellerPrePreamountTransEntityByPreId.
        sellerPreamountTrans.setId(XhUtil.createId("pt"));
        sellerPreamountTrans.setSellerId(sellerId);
        sellerPreamountTrans.setTransDate(new Date());
        sellerPreamountTrans.setSellerCustomerId(sellerCustomerId);
        sellerPreamountTrans.setAmount(amount);
        sellerPreamountTrans.setTransDate(new Date());
        sellerPreamountTrans.setType("1");
        sellerPreamountTrans.setPayType(payType);
        sellerPreamountTrans.setEmployeeId(employeeId);
        sellerPreamountTrans.setCustomerName(sellerCustomerInfo.getName());
        sellerPreamountTrans.setPreId(preId);
        sellerPreamountTrans.setStatus("9");
        sellerCustomerDao.saveEntity(sellerPreamountTrans);
        
        if(presentAmount>0){
            WpSellerPrePreamountTransEntity sellerPreamountTrans2 = new WpSellerPrePreamountTransEntity();
            sellerPreamountTrans2.setId(XhUtil.createId("pt"));
            sellerPreamountTrans2.setSellerId(sellerId);
            sellerPreamountTrans2.setSellerCustomerId(sellerCustomerId);
            sellerPreamountTrans2.setTransDate(new Date());
            sellerPreamountTrans2.setAmount(presentAmount);
            sellerPreamountTrans2.setTransDate(new Date());
            sellerPreamountTrans2.setType("2");
            sellerPreamountTrans2.setPayType(payType);
            sellerPreamountTrans2.setEmployeeId(employeeId);
            sellerPreamountTrans2.setCustomerName(sellerCustomerInfo.getName());
            sellerPreamountTrans2.setPreId(preId);
            sellerPreamountTrans2.setStatus("9");
            sellerCustomerDao.saveEntity(sellerPreamountTrans2);
        }
        
        return "";
    }
    
    /**
     * The paid row is written only when amount is above zero, using the caller's rechargeId as its
     * id. The bonus row always gets a generated "Spt" id.
     */
    @Transactional(rollbackFor=Exception.class)
    public void rechargeCustomerAmountTrans(String rechargeId,String sellerId,String employeeId,WpSellerCustomerInfoEntity sellerCustomerInfo,
            String payType,double amount,double presentAmount,double preBalance)throws Exception{
        if(amount>0) {
        	WpSellerPreamountTransEntity sellerPreamountTrans = new WpSellerPreamountTransEntity();
            sellerPreamountTrans.setId(rechargeId);
            sellerPreamountTrans.setSellerId(sellerId);
            sellerPreamountTrans.setSellerCustomer(sellerCustomerInfo);
            sellerPreamountTrans.setTransDate(new Date());
            sellerPreamountTrans.setAmount(amount);
            sellerPreamountTrans.setPreBalance(preBalance);
            sellerPreamountTrans.setBalance(preBalance+amount);
            sellerPreamountTrans.setTransDate(new Date());
            sellerPreamountTrans.setType("1");
            sellerPreamountTrans.setPayType(payType);
            sellerPreamountTrans.setEmployeeId(employeeId);
            sellerPreamountTrans.setCustomerName(sellerCustomerInfo.getName());
            sellerCustomerDao.saveEntity(sellerPreamountTrans);
            // preBalance advances only when the paid row was written. When amount is zero, the
            // bonus row therefore starts from the original balance.
            preBalance+=amount;
        }
        
        if(presentAmount>0){
            WpSellerPreamountTransEntity sellerPreamountTrans2 = new WpSellerPreamountTransEntity();
            sellerPreamountTrans2.setId(XhUtil.createId("Spt"));
            sellerPreamountTrans2.setSellerId(sellerId);
            sellerPreamountTrans2.setSellerCustomer(sellerCustomerInfo);
            sellerPreamountTrans2.setTransDate(new Date());
            sellerPreamountTrans2.setAmount(presentAmount);
            sellerPreamountTrans2.setPreBalance(preBalance);
            sellerPreamountTrans2.setBalance(preBalance+presentAmount);       
            sellerPreamountTrans2.setTransDate(new Date());
            sellerPreamountTrans2.setType("2");
            sellerPreamountTrans2.setPayType(payType);
            sellerPreamountTrans2.setEmployeeId(employeeId);
            sellerPreamountTrans2.setCustomerName(sellerCustomerInfo.getName());
            sellerCustomerDao.saveEntity(sellerPreamountTrans2);
        }
    }
    
    /**
     * Delegates to the DAO, which decides which pending rows change status and to what value.
     */
    public void updateWpSellerPrePreamountTransStatus(String preId) {
    	sellerCustomerDao.updateWpSellerPrePreamountTransStatus(preId);
    }
    
    /**
     * Writes one ledger row of type "3" linked to the sale sellId. Its after-balance is preBalance
     * − amount. For example, 85 − 30 gives 55. Amounts of zero or less leave no row.
     */
    @Transactional
    public void consumeCustomerAmountTrans(String sellerId,WpSellerCustomerInfoEntity sellerCustomerInfo,double amount,
            double preBalance,String sellId)throws Exception{
        if(amount>0) {
            WpSellerPreamountTransEntity sellerPreamountTrans = new WpSellerPreamountTransEntity();
            sellerPreamountTrans.setId(XhUtil.createId("Spt"));
            sellerPreamountTrans.setSellerId(sellerId);
            sellerPreamountTrans.setSellerCustomer(sellerCustomerInfo);
            sellerPreamountTrans.setTransDate(new Date());
            sellerPreamountTrans.setAmount(amount);
            sellerPreamountTrans.setPreBalance(preBalance);
            sellerPreamountTrans.setBalance(preBalance-amount);
            sellerPreamountTrans.setTransDate(new Date());
            sellerPreamountTrans.setType("3");
            sellerPreamountTrans.setSellId(sellId);
            sellerCustomerDao.saveEntity(sellerPreamountTrans);
        }
    }
    
    /**
     * Writes one ledger row of type "9" for the returned amount, linked to sellId and including
     * the customer's name. Its after-balance is preBalance + amount, matching the credit applied
     * in returnCustomerAmount.
     */
    @Transactional
    public void returnCustomerAmountTrans(String sellerId,WpSellerCustomerInfoEntity sellerCustomerInfo,double amount,
            double preBalance,String sellId)throws Exception{
        if(amount>0) {
            WpSellerPreamountTransEntity sellerPreamountTrans = new WpSellerPreamountTransEntity();
            sellerPreamountTrans.setId(XhUtil.createId("Spt"));
            sellerPreamountTrans.setSellerId(sellerId);
            sellerPreamountTrans.setSellerCustomer(sellerCustomerInfo);
            sellerPreamountTrans.setTransDate(new Date());
            sellerPreamountTrans.setAmount(amount);
            sellerPreamountTrans.setPreBalance(preBalance);
            sellerPreamountTrans.setBalance(preBalance+amount);
            sellerPreamountTrans.setTransDate(new Date());
            sellerPreamountTrans.setType("9");
            sellerPreamountTrans.setCustomerName(sellerCustomerInfo.getName());
            sellerPreamountTrans.setSellId(sellId);
            sellerCustomerDao.saveEntity(sellerPreamountTrans);
        }
    }

}
