/*
 * Service for seller points accounts: it reads and saves points records, records recharges and
 * adds them to the balance, turns a sale amount into points using a seller's sale scale, and
 * creates exchange confirmations for customers. Five DAOs are injected. saveRecharge is the one
 * method that writes two records, the recharge row and then the updated balance. Most other
 * methods pass their arguments directly to a DAO.
 */
package com.pelronex.subsystem.common.service;

import com.pelronex.component.core.model.PagedList;
import com.pelronex.subsystem.common.dao.CommonDao;
import com.pelronex.subsystem.common.dao.CustomerDao;
import com.pelronex.subsystem.common.dao.RechargeTransDao;
import com.pelronex.subsystem.common.dao.SellerExtDao;
import com.pelronex.subsystem.common.dao.SellerPointsDao;
import com.pelronex.subsystem.points.model.WpCustomerInfoEntity;
import com.pelronex.subsystem.points.model.WpExchangeConfirm;
import com.pelronex.subsystem.points.model.WpSellerExt;
import com.pelronex.subsystem.points.model.WpSellerPoints;
import com.pelronex.subsystem.points.model.WpSellerRechargeTrans;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class SellerPointsService {

    @Autowired
    private SellerPointsDao sellerPointsDao;
    @Autowired
    private RechargeTransDao rechargeTransDao;
    @Autowired
    private SellerExtDao sellerExtDao;
    @Autowired
    private CustomerDao customerDao;

    @Autowired
    private CommonDao commonDao;


    public List loadSellerPoints(String ecode){
        return sellerPointsDao.loadSellerPoints(ecode);
    }

    public PagedList loadSellerPointss(PagedList pagedList, String circleId, String eName,String sellerId) throws Exception {
        return sellerPointsDao.loadSellerPointss(pagedList,circleId,eName,sellerId);
    }

    public PagedList loadRechargeTrans(PagedList pagedList, String startTime, String endTime,String sellerId) throws Exception {
        return rechargeTransDao.loadRechargeTrans(pagedList,startTime,endTime,sellerId);
    }

    public boolean checkSellerPointsUnique(String ecode, String id) throws Exception {
        return sellerPointsDao.checkSellerPointsUnique(ecode,id);
    }


    public WpSellerPoints getSellerPointsById(String id) {
        return sellerPointsDao.getSellerPointsById(id);
    }

    public WpSellerPoints getSellerPointsByCode(String partnerId) {
        return sellerPointsDao.getSellerPointsByCode(partnerId);
    }


    public void saveSellerPoints(WpSellerPoints optSellerPoints) {
        sellerPointsDao.saveEntity(optSellerPoints);
    }

    /**
     * 保存充值记录并更新余额
     * @param WpSellerRechargeTrans1
     */
    @Transactional(rollbackFor = Exception.class)
    public void saveRecharge(WpSellerRechargeTrans WpSellerRechargeTrans1){

        // The recharge row is saved first. With rollbackFor = Exception, a failure in the balance
        // update below makes Spring roll back the whole method, so both writes commit or fail
        // together.
        rechargeTransDao.saveEntity(WpSellerRechargeTrans1);
        //更新余额
        WpSellerPoints sellerPoints=sellerPointsDao.getSellerPointsByCode(WpSellerRechargeTrans1.getSellerId());
        // Adds in double arithmetic: a balance of 100.0 plus a recharge of 50.5 gives 150.5,
        // written back on the same entity before saving.
        double rpd=sellerPoints.getRechargePoints().doubleValue()+WpSellerRechargeTrans1.getRechargePoints().doubleValue();
        sellerPoints.setRechargePoints(new Double(rpd));
        sellerPointsDao.saveEntity(sellerPoints);
    }

    /**
     * 计算兑换积分
     * @param ecode
     * @param amount
     * @return
     */
    public double[] countPoints(String ecode,double amount){
        // Looks up the seller extension by ecode. The result array holds the sale scale at index 0
        // and the points at index 1.
        WpSellerExt sellerExt=sellerExtDao.getSellerExtByCode(ecode);

        double res[]=new double[2];
        if(sellerExt!=null){
            double scale=sellerExt.getSaleScale();
            res[0]=scale;
            // A missing extension or a zero scale returns null instead of dividing, so callers
            // must check for null. Example: scale 10 and amount 250 give {10.0, 25.0}.
            if(scale!=0){
                res[1]=amount/scale;
                return res;
            }
        }
        return null;

    }

    public List loadBusiness(String ecode) {
        return sellerPointsDao.loadBusiness(ecode);
    }

    public PagedList loadBusinesss(PagedList pagedList, String ecode, String name)throws Exception {
        return sellerPointsDao.loadBusinesss(pagedList,ecode,name);
    }

    public boolean checkBusinessUnique(String ecode, String id) throws Exception {
        return sellerPointsDao.checkBusinessUnique(ecode,id);
    }

    public WpSellerPoints getBusinessById(String id) {
        return sellerPointsDao.getBusinessById(id);
    }

    /**
     * Reads through the DAO's getSellerPointsBySeller, a different query from the
     * getSellerPointsByCode used by getSellerPointsByCode above.
     */
    public WpSellerPoints getBusinessByCode(String partnerId) {
        return sellerPointsDao.getSellerPointsBySeller(partnerId);
    }

    @Transactional
    public WpExchangeConfirm saveExchangeFast(String sellerId, String partnerName,String customerId,Double points) {

        //查询客户信息
        WpCustomerInfoEntity customer=commonDao.getCustomerById(customerId);
        // An unknown customerId returns null without saving anything.
        if(customer==null)return null;

        WpExchangeConfirm confirm=new WpExchangeConfirm();
        confirm.setSellerId(sellerId);
        confirm.setSellerName(partnerName);
        confirm.setCustomerId(customerId);
        confirm.setCustomerName(customer.getName());
        confirm.setCustomerMobile(customer.getMobile());
        confirm.setCreateDate(new Date());
        // New confirmations start with status 0. Points are rounded down, so 12.7 is stored as
        // 12.0, and a null points argument fails on unboxing.
        confirm.setStatus("0");
        confirm.setExchangePoints(new Double(Math.floor(points)));
        //保存
        sellerPointsDao.saveEntity(confirm);

        return confirm;
    }

    /**
     * 计算兑换积分
     * @param ecode
     * @param sellerId
     * @param amount
     * @return
     */
    public double[] countPoints(String ecode, String sellerId ,double amount){
        // Same as the two-argument version except the extension is looked up by sellerId. The null
        // and zero-scale rules and the {scale, amount/scale} result are identical.
        WpSellerExt sellerExt=sellerExtDao.getSellerExtByCode(sellerId);

        double res[]=new double[2];
        if(sellerExt!=null){
            double scale=sellerExt.getSaleScale();
            res[0]=scale;
            if(scale!=0){
                res[1]=amount/scale;
                return res;
            }
        }
        return null;

    }
}
