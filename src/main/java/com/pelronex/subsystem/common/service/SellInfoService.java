/*
 * Records sales orders and exposes sales queries and reports, most of them single calls passed
 * straight to SellInfoDao or SellDetailDao. The heavier methods (both synSellInfo overloads,
 * dealWxPay and the two-argument saveSellInfo) take an order header and its detail lines and look
 * up each line's commodity. They adjust stock and sold counts, log stock movements through
 * changeCommodityStock, and derive cost, gross profit and staff commissions. They charge or refund
 * member balance through SellerCustomerService and save the header before its details. The class
 * is transactional. The sync and payment methods roll back on any Exception, so an exception from
 * a member balance call also undoes the stock and commodity writes made earlier in the same call.
 */
package com.pelronex.subsystem.common.service;

import com.pelronex.component.core.dao.hibernate.genericdao.util.StringUtil;
import com.pelronex.component.core.model.PagedList;
import com.pelronex.subsystem.common.dao.CommodityDao;
import com.pelronex.subsystem.common.dao.CommodityStockDao;
import com.pelronex.subsystem.common.dao.CommonDao;
import com.pelronex.subsystem.common.dao.SellDetailDao;
import com.pelronex.subsystem.common.dao.SellInfoDao;
import com.pelronex.subsystem.common.dao.SellerAlipayDao;
import com.pelronex.subsystem.common.dao.SellerDao;
import com.pelronex.subsystem.common.dao.SellerEmployeeDao;
import com.pelronex.subsystem.common.vo.SellInfoVo;
import com.pelronex.subsystem.navigation.model.SellerWebContext;
import com.pelronex.subsystem.points.model.WpCommodityInfoEntity;
import com.pelronex.subsystem.points.model.WpCommodityStockEntity;
import com.pelronex.subsystem.points.model.WpPackageTransEntity;
import com.pelronex.subsystem.points.model.WpSellDetailEntity;
import com.pelronex.subsystem.points.model.WpSellInfoEntity;
import com.pelronex.subsystem.points.model.WpSellerAlipayPayEntity;
import com.pelronex.subsystem.points.model.WpSellerCustomerInfoEntity;
import com.pelronex.subsystem.points.model.WpSellerEmployeeEntity;
import com.pelronex.util.XHConstants;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.bind.annotation.ModelAttribute;

@Service
@Transactional
public class SellInfoService {

    /**
     * Read only by saveChannel, which stores the seller's channel before assigning payment
     * barcodes.
     */
    @Autowired
    private SellerDao sellerDao;
    @Autowired
    private SellInfoDao sellInfoDao;
    @Autowired
    private CommodityDao commodityDao;
    @Autowired
    private CommonDao commonDao;
    @Autowired
    private SellDetailDao sellDetailDao;
    @Autowired
    private SellerEmployeeDao sellerEmployeeDao;
    @Autowired
    private SellerCustomerService sellerCustomerService;
    @Autowired
    private PackageInfoService packageInfoService;
    @Autowired
    private CommodityStockDao commodityStockDao;
    @Autowired
	TimecardInfoService timecardInfoService;
    @Autowired
    private SellerAlipayDao sellerAlipayDao;
    @Autowired
    private PayTransService payTransService;
    @Autowired
    private AliPayConfigService aliPayConfigService;
    
    @Autowired
    private CommodityService commodityService;
    
    @Autowired
    private SellerEmployeeService sellerEmployeeService;

     /**
      * Uses the same DAO query that dealWxPay uses to reload an order's stored detail lines.
      */
     public List loadSellDetailBySellInfo(String sellInfoId) {
        return sellInfoDao.loadSellDetail(sellInfoId);


    }

    /**
     * Passes every filter through unchanged. The typed local only narrows the raw list the DAO
     * returns.
     */
    public List loadSellInfo(String sellerId, String id, String employeeId, String startTime, String endTime, String sellType,
                             String status) {
        List<WpSellInfoEntity> list = sellInfoDao.loadSellInfo(sellerId, id, employeeId, startTime, endTime, sellType, status);

        return list;
    }

    /**
     * The paged variant also filters on payType and isReverse, which the unpaged overload below
     * does not accept.
     */
    public PagedList loadSellInfos(PagedList pagedList, String sellerId, String id, String employeeId, String startTime,
                                   String endTime, String sellType, String status, String payType, String isReverse) throws Exception {
        return sellInfoDao.loadSellInfos(pagedList, sellerId, id, employeeId, startTime, endTime, sellType, status, payType, isReverse);
    }
    /**
     * Unpaged version of the listing above, without the payType and isReverse filters.
     */
    public List loadSellInfos(String sellerId, String id, String employeeId, String startTime,
    		 String endTime, String sellType, String status) throws Exception{
    	return sellInfoDao.loadSellInfos(sellerId, id, employeeId, startTime, endTime, sellType, status);
    }
    /**
     * Selects orders by the customer's user name and mobile instead of by seller id.
     * countTotalSelltwo totals the same filters.
     */
    public PagedList loadSellInfoByUserName(PagedList pagedList, String userName, String mobile, String id, String employeeId, String startTime,
                                            String endTime, String sellType, String status) throws Exception {
        return sellInfoDao.loadSellInfoByUserName(pagedList, userName, mobile, id, employeeId, startTime, endTime, sellType, status);
    }

    /**
     * dateType is passed on as is; the DAO decides how results are grouped by date.
     */
    public List loadSellInfoByDate(String sellerId, String startTime, String endTime, String dateType) {
        List sellInfo = sellInfoDao.loadSellInfoByDate(sellerId, startTime, endTime, dateType);
        return sellInfo;
    }

    /**
     * Takes the paged listing's filters minus the order id and returns one totals row. Its column
     * layout is defined by the DAO query.
     */
    public Object[] countTotalSell(String sellerId, String employeeId, String startTime, String endTime, String sellType,
                                   String status, String payType, String isReverse) {
        return sellInfoDao.countTotalSell(sellerId, employeeId, startTime, endTime, sellType, status, payType, isReverse);
    }
    /**
     * Totals companion of loadSellInfoByUserName, with the same filters minus the paging and the
     * order id.
     */
    public Object[] countTotalSelltwo(String employeeId, String startTime, String endTime, String sellType,
                                   String status,String userName,String mobile) {
        return sellInfoDao.countTotalSelltwo(employeeId, startTime, endTime, sellType, status,userName,mobile );
    }

    /**
     * Lists one member customer's orders for a seller within a time range.
     */
    public PagedList loadSellerCustomerSellInfos(PagedList pagedList, String sellerId, String sellerCustomerId, String startTime, String endTime) throws Exception {
        return sellInfoDao.loadSellerCustomerSellInfos(pagedList, sellerId, sellerCustomerId, startTime, endTime);
    }
    
    /**
     * The employee, helper and waiter listings take identical arguments. Each DAO query decides
     * which staff column employeeId is matched against.
     */
    public PagedList loadSellInfosEmployee(PagedList pagedList, String sellerId, String id, String employeeId, String startTime,
            String endTime, String sellType, String status) throws Exception {
    	return sellInfoDao.loadSellInfosEmployee(pagedList, sellerId, id, employeeId, startTime, endTime, sellType, status);
    }
    
    public PagedList loadSellInfosHelper(PagedList pagedList, String sellerId, String id, String employeeId, String startTime,
            String endTime, String sellType, String status) throws Exception {
    	return sellInfoDao.loadSellInfosHelper(pagedList, sellerId, id, employeeId, startTime, endTime, sellType, status);
    }
    
    public PagedList loadSellInfosWaiter(PagedList pagedList, String sellerId, String id, String employeeId, String startTime,
            String endTime, String sellType, String status) throws Exception {
    	return sellInfoDao.loadSellInfosWaiter(pagedList, sellerId, id, employeeId, startTime, endTime, sellType, status);
    }

    /**
     * The meaning of the returned flag, and how id excludes a record from the check, are defined
     * by the DAO.
     */
    public boolean checkSellInfoUnique(String ecode, String id) throws Exception {
        return sellInfoDao.checkSellInfoUnique(ecode, id);
    }

    public boolean checkSellDetailUnique(String sellerId, String id) throws Exception {
        return sellInfoDao.checkSellDetailUnique(sellerId, id);
    }

    public WpSellInfoEntity getSellInfoById(String id) {
        return sellInfoDao.getSellInfoById(id);
    }

    public WpSellDetailEntity getSellDetailById(String id) {
        return sellInfoDao.getSellDetailById(id);
    }

    /**
     * Returns value objects for the given id instead of entities.
     */
    public List<SellInfoVo> getSellDetailId(String id) {
        return sellInfoDao.getSellDetailId(id);
    }

    /**
     * Also used by both synSellInfo overloads to reload detail rows after a reverse checkout.
     */
    public List loadSellDetailById(String sellId) {
        return sellInfoDao.loadSellDetailById(sellId);
    }

    /**
     * Deletes order headers by id in one DAO call. What happens to their detail rows is left to
     * the DAO.
     */
    public void deleteSellInfoByIds(List<String> ids) {
        sellInfoDao.deleteSellInfoByIds(ids);
    }

    /**
     * Repeats the class-level transaction setting and returns null in every case, so persistence
     * failures can surface only as exceptions.
     */
    @Transactional
    public String saveSellInfo(WpSellInfoEntity crmSellInfo) {
        sellInfoDao.saveEntity(crmSellInfo);
        return null;
    }

    /**
     * Saves a single detail line as given; no stock, cost or commission is derived.
     */
    public void saveSellDetail(WpSellDetailEntity wpSellDetailEntity) {
        sellInfoDao.saveEntity(wpSellDetailEntity);
    }

    /**
     * Stores the channel first, then for payment channels makes sure each listed seller holds a
     * static payment barcode.
     */
    public String saveChannel(String sellerId, String channelId) {
	       sellerDao.saveChannel(sellerId, channelId);
	        // Only channel ids containing "ali" trigger barcode assignment. sellerId may be a
	        // comma list, so "s1,s2" checks two sellers.
	        if (null != channelId && channelId.indexOf( "ali") > -1) {
	            String[] seller = sellerId.split(",");
	            for (String id : seller) {
	                // 判断商家当前有无静态条码
	                boolean exist = sellerAlipayDao.checkPayBarCode(id);
	                if (!exist) {
	                    // Takes a code from the DAO's pool and binds it to the seller with status
	                    // "1" and the current time. It is saved in the same transaction as the
	                    // channel.
	                    WpSellerAlipayPayEntity entity = sellerAlipayDao.getAlipayCode();
	                    entity.setSellerId(id);
	                    entity.setStatus("1");
	                    entity.setUseTime(new Date());
	                    sellerAlipayDao.saveEntity(entity);
	                }
	            }
	        }
        // Returns null whether or not any barcode was assigned.
        return null;
    }

    /**
     * Returns null on success or a message when the reverse employee is missing; every other
     * failure is thrown. Because rollbackFor covers checked exceptions, a failed member balance
     * call also rolls back the stock and commodity saves made in the detail loop.
     */
    @Transactional(rollbackFor = Exception.class)
    public String synSellInfo(WpSellInfoEntity wpSellInfo, String requestIp) throws Exception {
        String res = null;
        // The value is trimmed before the length check so surrounding spaces do not count; a
        // 55-character sign keeps its first 50 characters.
        if(StringUtils.isNotBlank(wpSellInfo.getShopSign())){
            wpSellInfo.setShopSign(wpSellInfo.getShopSign().trim());
            if(wpSellInfo.getShopSign().length()>50){
                wpSellInfo.setShopSign(wpSellInfo.getShopSign().substring(0,50));
            }
        }
        //处理退款原因,长度1000字符以内
        if(StringUtils.isNotBlank(wpSellInfo.getRemarkIds())){
            if(wpSellInfo.getRemarkIds().length()>1000){
                wpSellInfo.setRemarkIds(wpSellInfo.getRemarkIds().substring(0,1000));
            }
        }
        //撤销订单：直接保存订单，无商品信息变更
        if ("3".equals(wpSellInfo.getStatus())) {
            // A cancelled order is saved as sent. Its details are not processed, no stock moves,
            // and its amounts are not negated as return sales are further down.
            sellInfoDao.saveEntity(wpSellInfo);
            return res;
        }
        // Both totals are summed over detail lines. Only totalCostAmount is written to the header,
        // while header gain is derived from the header's own sellAmount.
        double totalCostAmount = 0;
        double totalGainAmount = 0;
        List<WpSellDetailEntity> list = wpSellInfo.getDetailList();
        List<WpCommodityStockEntity> commodityList=new ArrayList<WpCommodityStockEntity>();
        StringBuffer sb=new StringBuffer();
        // --1-初次消费，2-反结账
        String status = "0";
        // 立即结账
        if ("1".equals(wpSellInfo.getStatus())
                && !sellInfoDao.isEexistCompleteSellInfo(wpSellInfo.getId(), "1")) {
            // Becomes "1" only when the incoming status is "1" and the DAO finds no completed
            // kind-"1" record for this id. A repeated first checkout then leaves "0", and for a
            // non-return sale that skips both stock branches below.
            status = "1";
            // 已结单，再次结账
        } else if ("2".equals(wpSellInfo.getStatus())
                && !sellInfoDao.isEexistCompleteSellInfo(wpSellInfo.getId(), "2")) {
            // Becomes "2" under the same rule for kind-"2" records, so a second reverse checkout
            // of the same order does not restore stock again.
            status = "2";
        }
        if (null != list && list.size() > 0) {
            for (WpSellDetailEntity sellDetail : list) {
                // Each detail's remark text is capped at 1000 characters, matching the header rule
                // above.
                if(StringUtils.isNotBlank(sellDetail.getRemarkIds())){
                    if(sellDetail.getRemarkIds().length()>1000){
                        sellDetail.setRemarkIds(sellDetail.getRemarkIds().substring(0,1000));
                    }
                }
                // Lines with a commodity id are costed. Lines without one are relabelled with
                // XHConstants.CUSTOMER_COMMODITY_ID in the else branch and add nothing to cost or
                // gain.
                if (StringUtils.isNotBlank(sellDetail.getCommodityId())) {
                    WpCommodityInfoEntity commodityInfo = commodityDao.getCommodityById(sellDetail.getCommodityId());
                    // An unknown commodity adds nothing to cost. costAmount below stays 0, so the
                    // line's gain equals its sell amount.
                    if (null == commodityInfo) {
                        totalCostAmount += 0;
                    } else {
                        // 立即结账，直接结单-变更库存数量
                        // 初次结单-录入总消费数量，反结账不需累加
                        if ("1".equals(status)
                                && !"2".equals(wpSellInfo.getSellType())) {
                            // Stock moves only when the commodity's type has isInventory "1".
                            // Other commodities still get their sold count and endTime updated in
                            // this branch.
                            if (commodityInfo.getCommodityType() != null
                                    && commodityInfo.getCommodityType().getIsInventory() != null
                                    && "1".equals(commodityInfo.getCommodityType().getIsInventory())) {
System.out.println("-----number"+sellDetail.getSellNum());
                                // A null stock counts as zero, so selling 3 of a commodity with no
                                // stock value leaves -3. Nothing here stops stock going negative.
                                if (commodityInfo.getStock() != null) {
                                    commodityInfo.setStock(commodityInfo.getStock().subtract(sellDetail.getSellNum()));
                                }
                                else {
                                    commodityInfo.setStock(new BigDecimal(0).subtract(sellDetail.getSellNum()));
                                }
                                // The log entry is written after the in-memory stock update, so
                                // its quantity holds the new stock: stock 10 less 3 sold logs 7
                                // with change 3.
                                changeCommodityStock(wpSellInfo,sellDetail,commodityInfo,"1");
                            }
                            // endTime is stamped only if the order has none, and only when a known
                            // commodity is processed on first checkout.
                            if (wpSellInfo.getEndTime() == null) {
                                wpSellInfo.setEndTime(new Date());
                            }
                            if (commodityInfo.getSellNum() != null) {
                                commodityInfo.setSellNum(commodityInfo.getSellNum().add(sellDetail.getSellNum()));
                            } else {
                                commodityInfo.setSellNum(sellDetail.getSellNum().add(new BigDecimal(1)));
                            }
                            // One save persists both the stock and the sold count changes made
                            // above.
                            commodityDao.saveEntity(commodityInfo);
                        }
                        // 反结账
                        else  if("2".equals(status)
                                || "2".equals(wpSellInfo.getSellType())) {
                            System.out.println("---库存前"+commodityInfo.getStock());
                            // Lines of type "2" are not added back to stock, but a kind-"2" log
                            // entry is still written for them. A null stock is left null rather
                            // than restored.
                            if (commodityInfo.getCommodityType() != null  && commodityInfo.getCommodityType().getIsInventory() != null&& "1".equals(commodityInfo.getCommodityType().getIsInventory())) {
                                // 2-退货
                                if (!"2".equals(sellDetail.getType())) {
                                    // 库存还原
                                    if (commodityInfo.getStock() != null) {
                                        // Restores the sold quantity: stock 7 with 3 returned
                                        // becomes 10.
                                        commodityInfo.setStock(commodityInfo.getStock().add(sellDetail.getSellNum()));
                                    }
                                }

                                changeCommodityStock(wpSellInfo,sellDetail,commodityInfo,"2");
                            }

                            // The sold count is reduced only when one exists; a null count stays
                            // null.
                            if (commodityInfo.getSellNum() != null) {
                                commodityInfo.setSellNum(commodityInfo.getSellNum().subtract(sellDetail.getSellNum()));
                            }
                            commodityDao.saveEntity(commodityInfo);
                        }

                        // Runs whatever branch was taken. Unlike the guarded checks above,
                        // getCommodityType() is used here without a null check, so the commodity
                        // must have a type or a NullPointerException rolls back the whole call.
                        sellDetail.setCommodityTypeId(commodityInfo.getCommodityType().getId());
                        sellDetail.setParentCommodityId(commodityInfo.getParentCommodityId());
                        sellDetail.setParentSellerId(commodityInfo.getParentSellerId());
                        //明细无条码时取商品条码
                        if(StringUtils.isBlank(sellDetail.getBarCode())){
                            sellDetail.setBarCode(commodityInfo.getBarCode());
                        }
                        sellDetail.setParentCommodityTypeId(commodityInfo.getCommodityType().getParentCommodityTypeId());
                    }
                    // Cost is cost price times quantity in double arithmetic, e.g. cost 2.5 times
                    // 4 units gives 10.0. A missing cost price leaves cost 0.
                    double costAmount = 0;
                    if (null != commodityInfo) {
                        if (null != commodityInfo.getCostPrice()) {
                            costAmount = commodityInfo.getCostPrice() * (sellDetail.getSellNum().doubleValue());
                        }
                    }
                    sellDetail.setCostAmount(costAmount);
                    //整单折扣时，明细毛利按折扣比例计算
                    if (wpSellInfo.getDiscount() == null) {
                        sellDetail.setGainAmount(sellDetail.getSellAmount() - costAmount);
                    } else {
                        sellDetail.setGainAmount((sellDetail.getSellAmount() * wpSellInfo.getDiscount()) / 100 - costAmount);
                    }
                    totalCostAmount += costAmount;
                    totalGainAmount += sellDetail.getGainAmount();
                }
                else {
                    // Free-form lines have no commodity, so the shared customer commodity id is
                    // stored on them instead.
                    sellDetail.setCommodityId(XHConstants.CUSTOMER_COMMODITY_ID);
                }
                sb.append(",").append(sellDetail.getCommodityName());
                // Every line, free-form or not, takes the header's seller and sell time.
                sellDetail.setSellerId(wpSellInfo.getSellerId());
                sellDetail.setSellTime(wpSellInfo.getSellTime());
            }
        }

        // 处理订单信息
        if (StringUtils.isNotBlank(wpSellInfo.getSellerCustomerId())) {
            // The VIP flag is derived only from whether a member customer id is present.
            wpSellInfo.setIsVip("1");
        } else {
            wpSellInfo.setIsVip("0");
        }
        // The header's cost is the sum of line costs, while its gain uses the header's sellAmount
        // rather than the sum of line gains.
        wpSellInfo.setCostAmount(totalCostAmount);
        if (StringUtils.isBlank(wpSellInfo.getSourceType())) {
            wpSellInfo.setSourceType("0");
        }
        // Return sales arrive with positive amounts and are stored negative. With sellAmount 100
        // and cost 40, gain becomes -60, sellAmount -100, and a prepay of 50 becomes -50.
        if ("2".equals(wpSellInfo.getSellType())) {
            wpSellInfo.setGainAmount(-(wpSellInfo.getSellAmount() - totalCostAmount));
            wpSellInfo.setSellAmount(-wpSellInfo.getSellAmount());
            if (wpSellInfo.getPrepayAmount() != null) {
                wpSellInfo.setPrepayAmount(-wpSellInfo.getPrepayAmount());
            }

        } else {
            // For normal sales, gain is sellAmount minus total cost, e.g. 100 - 40 = 60.
            wpSellInfo.setGainAmount(wpSellInfo.getSellAmount() - totalCostAmount);
        }

        //反结账且有反结账员工时，按反结账处理
		if ("2"
				.equals(wpSellInfo.getStatus())
				&& StringUtils.isNotBlank(wpSellInfo.getReverseEmployeeId())) {
			// The reverse path is taken when the incoming status is "2" and a reverse employee id
			// is given. It checks the incoming status, not the derived one, so it runs even when
			// stock was not restored above.
			WpSellerEmployeeEntity sellerEmployee = sellerEmployeeService
					.getSellerEmployeeById(wpSellInfo.getReverseEmployeeId());
			if (sellerEmployee == null) {
				// This is a return, not a throw, so the transaction still commits any commodity
				// and stock rows saved in the detail loop.
				return "找不到该员工信息!";
			} else {
				wpSellInfo.setReverseEmployeeName(sellerEmployee
						.getWorkName());
				// The header is saved, then every stored detail row for the order is deleted. Only
				// the supplied lines that carry an id are written back, so lines without an id
				// disappear from the order.
				sellInfoDao.saveEntity(wpSellInfo);
				sellInfoDao.deleteSellDetailBySellId(wpSellInfo.getId());
				if (null != list && list.size() > 0) {
					for (WpSellDetailEntity sellDetail : list) {
						if (StringUtils.isBlank(sellDetail.getId())) {
							continue;
						}
						if (sellDetail.getTotalAmount() == null) {
							// A missing line total is stored as 0.0.
							sellDetail.setTotalAmount(0.0);
						}
						sellDetail.setSellId(wpSellInfo.getId());
						sellInfoDao.saveEntity(sellDetail);

					}
				}
				// Refunds member balance for the saved order. A blank result means success; a
				// refund failure is thrown and rolls everything back.
				String msg = reverseSellInfo(wpSellInfo.getId(), sellerEmployee);
				// Every outcome of this block except the missing employee returns null, so reverse
				// checkouts never reach the commission and member charge steps below.
				if (StringUtils.isBlank(msg)) {
					List<WpSellDetailEntity> sellDetail = loadSellDetailById(wpSellInfo.getId());
					if (sellDetail != null) {
						for (WpSellDetailEntity oneen : sellDetail) {
							WpCommodityInfoEntity commodity = commodityService
									.getCommodityById(oneen.getCommodityId());
						}
					} else {
						return null;
					}
					return null;
				}
			}
			return null;
		}

        // Commissions use the header's sellAmount after the return-sale negation above.
        Double sellAmount = wpSellInfo.getSellAmount() != null ? wpSellInfo.getSellAmount() : 0.0d;
        //业绩
        //计算收银员提成
            WpSellerEmployeeEntity wpSellerEmployeeEntity = sellerEmployeeDao
                    .getSellerEmployeeById(wpSellInfo.getEmployeeId());
            // The cashier is looked up even when employeeId is blank. When no employee is found,
            // scale and commission keep the values sent in.
            if (wpSellerEmployeeEntity != null) {
                // The commission scale is a percentage: sellAmount 200 at scale 5 gives 200*5*0.01
                // = 10.0. A null scale counts as 0.
                Double employeeScale = wpSellerEmployeeEntity
                        .getCommissionScale() != null ? wpSellerEmployeeEntity
                        .getCommissionScale() : 0;
                wpSellInfo.setEmployeeScale(employeeScale);
                if ("2".equals(wpSellInfo.getSellType())) {
                    wpSellInfo.setEmployeeCommission(-sellAmount * employeeScale * 0.01);
                } else {
                    wpSellInfo.setEmployeeCommission(sellAmount * employeeScale * 0.01);
                }
            }
        //营销员提成
        if (StringUtils.isNotBlank(wpSellInfo.getSaleId())) {
            // The sales helper is looked up only when a sale id is present, using the same
            // percentage formula as the cashier.
            wpSellerEmployeeEntity = sellerEmployeeDao
                    .getSellerEmployeeById(wpSellInfo.getSaleId());
            if (wpSellerEmployeeEntity != null) {
                Double saleScale = wpSellerEmployeeEntity.getCommissionScale() != null ? wpSellerEmployeeEntity.getCommissionScale() : 0;
                wpSellInfo.setSaleScale(saleScale);
                if ("2".equals(wpSellInfo.getSellType())) {
                    wpSellInfo.setSaleCommission(-sellAmount * saleScale * 0.01);
                } else {
                    wpSellInfo.setSaleCommission(sellAmount * saleScale * 0.01);
                }
            }
        }
        //服务员提成
        if (StringUtils.isNotBlank(wpSellInfo.getWaiterId())) {
            // The waiter follows the same rule, with the waiter id and waiter fields.
            wpSellerEmployeeEntity = sellerEmployeeDao.getSellerEmployeeById(wpSellInfo.getWaiterId());
            if (wpSellerEmployeeEntity != null) {
                Double waiterScale = wpSellerEmployeeEntity.getCommissionScale() != null ? wpSellerEmployeeEntity.getCommissionScale() : 0;
                wpSellInfo.setWaiterScale(waiterScale);
                if ("2".equals(wpSellInfo.getSellType())) {
                    wpSellInfo.setWaiterCommission(-sellAmount * waiterScale * 0.01);
                } else {
                    wpSellInfo.setWaiterCommission(sellAmount * waiterScale * 0.01);
                }
            }
        }
        // 会员支付，完单-消费会员余额
        if ("2".equals(wpSellInfo.getPayType())
                && "1".equals(wpSellInfo.getStatus())
                && !sellInfoDao.isEexistCompleteSellInfo(wpSellInfo.getId(), "1")) {
            // The member charge runs only for a pure member payment ("2") on a first completion.
            // For a return sale the prepay was negated above, so negating it again refunds the
            // positive amount: an input of 50 is stored as -50 and 50 is returned to the member.
            if ("2".equals(wpSellInfo.getSellType())) {
                String result = sellerCustomerService.returnCustomerAmount(wpSellInfo.getSellerId(),
                        wpSellInfo.getSellerCustomerId(), -wpSellInfo.getPrepayAmount(), wpSellInfo.getId());
                if (StringUtils.isNotBlank(result)) {
                    // A non-blank message from the balance call becomes an exception, rolling back
                    // all earlier writes in this call.
                    throw new Exception(result);
                }
            } else {
                //消费会员
                String result = sellerCustomerService.consumeCustomerAmount(wpSellInfo.getSellerId(), wpSellInfo.getSellerCustomerId(),
                        wpSellInfo.getPrepayAmount(), wpSellInfo.getId());
                if (StringUtils.isNotBlank(result)) {
                    throw new Exception(result);
                }
            }
        }

        // The header is saved before the details so each detail can take its sell id.
        sellInfoDao.saveEntity(wpSellInfo);
        if (null != list && list.size() > 0) {
            for (WpSellDetailEntity sellDetail : list) {
                // 不存在销售主键的数据不关联销售信息
                if (StringUtils.isBlank(sellDetail.getId())) {
                    continue;
                }
                if (sellDetail.getTotalAmount() == null) {
                    // As on the reverse path, a null line total is stored as 0.
                    sellDetail.setTotalAmount(0d);
                }
                sellDetail.setSellId(wpSellInfo.getId());
                sellInfoDao.saveEntity(sellDetail);

            }
        }
        return null;
    }

    /**
     * Same flow as the two-argument overload, with three differences. reverseStatus "2" counts as
     * an incoming status "2" both when deriving status and when choosing the reverse path. The
     * detail loop never changes stock, sold counts or endTime. Mixed payments are charged or
     * refunded per part.
     */
    @Transactional(rollbackFor = Exception.class)
    public String synSellInfo(WpSellInfoEntity wpSellInfo, String requestIp, String reverseStatus) throws Exception {
        String res = null;
        // Same 50-character trim and cap on the shop sign as the two-argument overload.
        if(StringUtils.isNotBlank(wpSellInfo.getShopSign())){
            wpSellInfo.setShopSign(wpSellInfo.getShopSign().trim());
            if(wpSellInfo.getShopSign().length()>50){
                wpSellInfo.setShopSign(wpSellInfo.getShopSign().substring(0,50));
            }
        }
        //处理退货原因，长度1000字符以内
        if(StringUtils.isNotBlank(wpSellInfo.getRemarkIds())){
            if(wpSellInfo.getRemarkIds().length()>1000){
                wpSellInfo.setRemarkIds(wpSellInfo.getRemarkIds().substring(0,1000));
            }
        }
        //撤销订单：直接保存订单，无商品信息变更
        if ("3".equals(wpSellInfo.getStatus())) {
            // As in the other overload, a cancelled order is stored without touching details or
            // amounts.
            sellInfoDao.saveEntity(wpSellInfo);
            return res;
        }
        double totalCostAmount = 0;
        double totalGainAmount = 0;
        List<WpSellDetailEntity> list = wpSellInfo.getDetailList();
        List<WpCommodityStockEntity> commodityList=new ArrayList<WpCommodityStockEntity>();
        StringBuffer sb=new StringBuffer();
        // --1-初次消费，2-反结账
        String status = "0";
        // 立即结账
        if ("1".equals(wpSellInfo.getStatus())
                && !sellInfoDao.isEexistCompleteSellInfo(wpSellInfo.getId(), "1")) {
            // Same first-checkout rule as the other overload.
            status = "1";
            // 已结单，再次结账
        } else if (("2".equals(wpSellInfo.getStatus())
        		         || "2".equals(reverseStatus) )
                && !sellInfoDao.isEexistCompleteSellInfo(wpSellInfo.getId(), "2")) {
            // A reverseStatus of "2" alone is enough here, provided no completed kind-"2" record
            // exists.
            status = "2";
        }
        if (null != list && list.size() > 0) {
            for (WpSellDetailEntity sellDetail : list) {
                if(StringUtils.isNotBlank(sellDetail.getRemarkIds())){
                    if(sellDetail.getRemarkIds().length()>1000){
                        sellDetail.setRemarkIds(sellDetail.getRemarkIds().substring(0,1000));
                    }
                }
                // Unlike the other overload, no stock or sold-count branch runs here; each line
                // only copies commodity attributes and gets its cost and gain.
                if (StringUtils.isNotBlank(sellDetail.getCommodityId())) {
                    WpCommodityInfoEntity commodityInfo = commodityDao.getCommodityById(sellDetail.getCommodityId());
                    if (null == commodityInfo) {
                        totalCostAmount += 0;
                    } else {

                        // getCommodityType() must be non-null for any found commodity, or a
                        // NullPointerException rolls back the call.
                        sellDetail.setCommodityTypeId(commodityInfo.getCommodityType().getId());
                        sellDetail.setParentCommodityId(commodityInfo.getParentCommodityId());
                        sellDetail.setParentSellerId(commodityInfo.getParentSellerId());
                        //明细无条码时取商品条码
                        if(StringUtils.isBlank(sellDetail.getBarCode())){
                            sellDetail.setBarCode(commodityInfo.getBarCode());
                        }
                        sellDetail.setParentCommodityTypeId(commodityInfo.getCommodityType().getParentCommodityTypeId());
                    }
                    double costAmount = 0;
                    if (null != commodityInfo) {
                        if (null != commodityInfo.getCostPrice()) {
                            // Cost is cost price times quantity, as in the other overload.
                            costAmount = commodityInfo.getCostPrice() * (sellDetail.getSellNum().doubleValue());
                        }
                    }
                    sellDetail.setCostAmount(costAmount);
                    //整单折扣时，明细毛利按折扣比例计算
                    if (wpSellInfo.getDiscount() == null) {
                        // The same percentage discount rule applies to line gain: 100 at discount
                        // 80 with cost 30 gives 50.
                        sellDetail.setGainAmount(sellDetail.getSellAmount() - costAmount);
                    } else {
                        sellDetail.setGainAmount((sellDetail.getSellAmount() * wpSellInfo.getDiscount()) / 100 - costAmount);
                    }
                    totalCostAmount += costAmount;
                    totalGainAmount += sellDetail.getGainAmount();
                }
                else {
                    // Lines without a commodity take the shared customer commodity id and add no
                    // cost.
                    sellDetail.setCommodityId(XHConstants.CUSTOMER_COMMODITY_ID);
                }
                sb.append(",").append(sellDetail.getCommodityName());
                sellDetail.setSellerId(wpSellInfo.getSellerId());
                sellDetail.setSellTime(wpSellInfo.getSellTime());
            }
        }
        // 处理订单信息
        if (StringUtils.isNotBlank(wpSellInfo.getSellerCustomerId())) {
            wpSellInfo.setIsVip("1");
        } else {
            wpSellInfo.setIsVip("0");
        }
        wpSellInfo.setCostAmount(totalCostAmount);
        if (StringUtils.isBlank(wpSellInfo.getSourceType())) {
            wpSellInfo.setSourceType("0");
        }
        // Return sales are negated here exactly as in the other overload.
        if ("2".equals(wpSellInfo.getSellType())) {
            wpSellInfo.setGainAmount(-(wpSellInfo.getSellAmount() - totalCostAmount));
            wpSellInfo.setSellAmount(-wpSellInfo.getSellAmount());
            if (wpSellInfo.getPrepayAmount() != null) {
                wpSellInfo.setPrepayAmount(-wpSellInfo.getPrepayAmount());
            }
        } else {
            wpSellInfo.setGainAmount(wpSellInfo.getSellAmount() - totalCostAmount);
        }

        //反结账且有反结账员工时，按反结账处理
		if (  ("2"
				.equals(wpSellInfo.getStatus())  || "2"
		         .equals(reverseStatus)   )
				&& StringUtils.isNotBlank(wpSellInfo.getReverseEmployeeId())) {
			// Reached when either status or reverseStatus is "2" and a reverse employee id is
			// given. If reverseStatus is "2" but no reverse employee id is set, processing falls
			// through to the commission and payment steps.
			WpSellerEmployeeEntity sellerEmployee = sellerEmployeeService
					.getSellerEmployeeById(wpSellInfo.getReverseEmployeeId());
			if (sellerEmployee == null) {
				// Returned rather than thrown, so nothing saved earlier in the call is rolled
				// back.
				return "找不到该员工信息!";
			} else {
				wpSellInfo.setReverseEmployeeName(sellerEmployee
						.getWorkName());
				// Header first, then existing detail rows are replaced by the supplied lines that
				// carry an id.
				sellInfoDao.saveEntity(wpSellInfo);
				sellInfoDao.deleteSellDetailBySellId(wpSellInfo.getId());
				if (null != list && list.size() > 0) {
					for (WpSellDetailEntity sellDetail : list) {
						if (StringUtils.isBlank(sellDetail.getId())) {
							continue;
						}
						if (sellDetail.getTotalAmount() == null) {
							sellDetail.setTotalAmount(0.0);
						}
						sellDetail.setSellId(wpSellInfo.getId());
						sellInfoDao.saveEntity(sellDetail);

					}
				}
				// A blank result means the member refund for the stored order succeeded. Every
				// branch after it returns null.
				String msg = reverseSellInfo(wpSellInfo.getId(), sellerEmployee);
				if (StringUtils.isBlank(msg)) {
					List<WpSellDetailEntity> sellDetail = loadSellDetailById(wpSellInfo.getId());
					if (sellDetail != null) {
						for (WpSellDetailEntity oneen : sellDetail) {
							WpCommodityInfoEntity commodity = commodityService
									.getCommodityById(oneen.getCommodityId());
						}
					} else {
						return null;
					}
					return null;
				}
			}
			return null;
		}

        // Commission base after any return-sale negation; a null amount counts as 0.
        Double sellAmount = wpSellInfo.getSellAmount() != null ? wpSellInfo.getSellAmount() : 0.0d;
        //业绩
        //计算收银员提成
            WpSellerEmployeeEntity wpSellerEmployeeEntity = sellerEmployeeDao
                    .getSellerEmployeeById(wpSellInfo.getEmployeeId());
            // Cashier commission is the sell amount times the scale percentage, e.g. 200 at 5
            // gives 10.0.
            if (wpSellerEmployeeEntity != null) {
                Double employeeScale = wpSellerEmployeeEntity
                        .getCommissionScale() != null ? wpSellerEmployeeEntity
                        .getCommissionScale() : 0;
                wpSellInfo.setEmployeeScale(employeeScale);
                if ("2".equals(wpSellInfo.getSellType())) {
                    wpSellInfo.setEmployeeCommission(-sellAmount * employeeScale * 0.01);
                } else {
                    wpSellInfo.setEmployeeCommission(sellAmount * employeeScale * 0.01);
                }
            }
        //营销员提成
        if (StringUtils.isNotBlank(wpSellInfo.getSaleId())) {
            wpSellerEmployeeEntity = sellerEmployeeDao
                    .getSellerEmployeeById(wpSellInfo.getSaleId());
            if (wpSellerEmployeeEntity != null) {
                // Same percentage rule for the sales helper, applied only when a sale id is set.
                Double saleScale = wpSellerEmployeeEntity.getCommissionScale() != null ? wpSellerEmployeeEntity.getCommissionScale() : 0;
                wpSellInfo.setSaleScale(saleScale);
                if ("2".equals(wpSellInfo.getSellType())) {
                    wpSellInfo.setSaleCommission(-sellAmount * saleScale * 0.01);
                } else {
                    wpSellInfo.setSaleCommission(sellAmount * saleScale * 0.01);
                }
            }
        }
        //服务员提成
        if (StringUtils.isNotBlank(wpSellInfo.getWaiterId())) {
            wpSellerEmployeeEntity = sellerEmployeeDao.getSellerEmployeeById(wpSellInfo.getWaiterId());
            if (wpSellerEmployeeEntity != null) {
                // Same percentage rule for the waiter.
                Double waiterScale = wpSellerEmployeeEntity.getCommissionScale() != null ? wpSellerEmployeeEntity.getCommissionScale() : 0;
                wpSellInfo.setWaiterScale(waiterScale);
                if ("2".equals(wpSellInfo.getSellType())) {
                    wpSellInfo.setWaiterCommission(-sellAmount * waiterScale * 0.01);
                } else {
                    wpSellInfo.setWaiterCommission(sellAmount * waiterScale * 0.01);
                }
            }
        }
        // 会员支付，完单-消费会员余额
        if ("2".equals(wpSellInfo.getPayType())
                && "1".equals(wpSellInfo.getStatus())
                && !sellInfoDao.isEexistCompleteSellInfo(wpSellInfo.getId(), "1")) {
            // A pure member payment ("2") on first completion; a mixed payType containing a comma
            // never matches here and is handled by the next block instead.
            if ("2".equals(wpSellInfo.getSellType())) {
                String result = sellerCustomerService.returnCustomerAmount(wpSellInfo.getSellerId(),
                        wpSellInfo.getSellerCustomerId(), -wpSellInfo.getPrepayAmount(), wpSellInfo.getId());
                if (StringUtils.isNotBlank(result)) {
                    throw new Exception(result);
                }
            } else {
                //消费会员
                String result = sellerCustomerService.consumeCustomerAmount(wpSellInfo.getSellerId(), wpSellInfo.getSellerCustomerId(),
                        wpSellInfo.getPrepayAmount(), wpSellInfo.getId());
                if (StringUtils.isNotBlank(result)) {
                    throw new Exception(result);
                }
            }
        }
       // 混合支付：会员支付部分扣减或退还会员余额
        if (wpSellInfo.getPayType() != null && wpSellInfo.getPayType().contains(",") && "1".equals(wpSellInfo.getStatus())
                && !sellInfoDao.isEexistCompleteSellInfo(wpSellInfo.getId(), "1")){
            // payType and combinationAmount are parallel comma lists paired by index. With "1,2"
            // and "30,70", the member part is 70. combinationAmount needs at least as many
            // entries, each a valid number, or the exception rolls the call back.
            String[] payTypes = wpSellInfo.getPayType().split(",");
            String[] amount = wpSellInfo.getCombinationAmount().split(",");
            for(int i =0;i<payTypes.length;i++){
            	
	            if ("2".equals(payTypes[i])) {
	            	wpSellInfo.setPrepayAmount(wpSellInfo.getPrepayAmount());
	            	// Unless reverseStatus is "2", each member part is charged. Otherwise
	            	// returnCustomerAmount is called with the negated part, e.g. -70.
	            	if (!"2".equals(reverseStatus)) {
			            String result = sellerCustomerService.consumeCustomerAmount(wpSellInfo.getSellerId(), wpSellInfo.getSellerCustomerId(),                       
			            		Double.valueOf(amount[i]), wpSellInfo.getId());
			            if (StringUtils.isNotBlank(result)) {
			                throw new Exception(result);
			            }
	            	}else{
	            		String result = sellerCustomerService.returnCustomerAmount(wpSellInfo.getSellerId(),
			            	wpSellInfo.getSellerCustomerId(), -Double.valueOf(amount[i]), wpSellInfo.getId());
			                if (StringUtils.isNotBlank(result)) {
			                    throw new Exception(result);
	            	    }
	            	}
	            }    
            }
    	}

        // Saved only after all balance calls succeed; details follow so they can take the header
        // id.
        sellInfoDao.saveEntity(wpSellInfo);
        if (null != list && list.size() > 0) {
            for (WpSellDetailEntity sellDetail : list) {
                // 不存在销售主键的数据不关联销售信息
                if (StringUtils.isBlank(sellDetail.getId())) {
                    continue;
                }
                if (sellDetail.getTotalAmount() == null) {
                    // A null line total is stored as 0.
                    sellDetail.setTotalAmount(0d);
                }
                sellDetail.setSellId(wpSellInfo.getId());
                sellInfoDao.saveEntity(sellDetail);

            }
        }
        // Success always ends with null; the only non-null return is the missing employee message.
        return null;
    }

    //处理微信支付完成的订单：变更库存、计算提成并完成结账
    @Transactional(rollbackFor = Exception.class)
    public boolean dealWxPay(WpSellInfoEntity wpSellInfo) throws Exception {

        // Completes an online payment from the stored details rather than from a list on the
        // header. No check is made that the order is still open, so each call deducts stock again;
        // it must run once per payment.
        double totalCostAmount = 0;
        double totalGainAmount = 0;
        List<WpSellDetailEntity> list = sellInfoDao.loadSellDetail(wpSellInfo.getId());

        if (null != list && list.size() > 0) {
            for (WpSellDetailEntity sellDetail : list) {
                if (StringUtils.isNotBlank(sellDetail.getCommodityId())) {
                    WpCommodityInfoEntity commodityInfo = commodityDao.getCommodityById(sellDetail.getCommodityId());
                    if (null == commodityInfo) {
                        totalCostAmount += 0;
                    } else {
                        // Lines of type "2" skip the stock deduction but still add to the sold
                        // count and cost.
                        if (!"2".equals(sellDetail.getType())) {
                            if (commodityInfo.getCommodityType() != null
                                    && commodityInfo.getCommodityType().getIsInventory() != null
                                    && "1".equals(commodityInfo.getCommodityType().getIsInventory())) {
                                if (commodityInfo.getStock() != null) {
                                    // Stock 10 less 3 gives 7; a null stock starts from zero and
                                    // goes negative.
                                    commodityInfo.setStock(commodityInfo.getStock().subtract(sellDetail.getSellNum()));
                                } else {
                                    commodityInfo.setStock(new BigDecimal(0).subtract(sellDetail.getSellNum()));
                                }
                                // The log entry is written after the stock change, so it records
                                // the new quantity.
                                changeCommodityStock(wpSellInfo,sellDetail,commodityInfo,"1");
                            }
                        }
                        // The completion time is stamped only when absent, and only if a known
                        // commodity is processed.
                        if (wpSellInfo.getEndTime() == null) {
                            wpSellInfo.setEndTime(new Date());
                        }
                        if (commodityInfo.getSellNum() != null) {
                            commodityInfo.setSellNum(commodityInfo.getSellNum().add(sellDetail.getSellNum()));
                        } else {
                            commodityInfo.setSellNum(sellDetail.getSellNum().add(new BigDecimal(1)));
                        }
                        // One save persists both stock and sold count for the line's commodity.
                        commodityDao.saveEntity(commodityInfo);
                    }
                    double costAmount = 0;
                    if (null != commodityInfo) {
                        if (null != commodityInfo.getCostPrice()) {
                            // Cost is summed into the header total only. Line cost and gain are
                            // not rewritten, and detail rows are not saved here.
                            costAmount = commodityInfo.getCostPrice() * (sellDetail.getSellNum().doubleValue());
                        }
                    }
                    totalCostAmount += costAmount;
                    totalGainAmount += sellDetail.getGainAmount();
                }
            }
        }

        // 处理订单信息
        if (StringUtils.isNotBlank(wpSellInfo.getSellerCustomerId())) {
            wpSellInfo.setIsVip("1");
        } else {
            wpSellInfo.setIsVip("0");
        }
        wpSellInfo.setCostAmount(totalCostAmount);
        if (StringUtils.isBlank(wpSellInfo.getSourceType())) {
            wpSellInfo.setSourceType("0");
        }
        // Gain and every commission are based on sellAmount before the tea amount is added further
        // down.
        wpSellInfo.setGainAmount(wpSellInfo.getSellAmount() - totalCostAmount);
        Double sellAmount = wpSellInfo.getSellAmount() != null ? wpSellInfo.getSellAmount() : 0.0;

        //业绩
        //计算收银员提成
            WpSellerEmployeeEntity wpSellerEmployeeEntity = sellerEmployeeDao
                    .getSellerEmployeeById(wpSellInfo.getEmployeeId());
            if (wpSellerEmployeeEntity != null) {
                Double employeeScale = wpSellerEmployeeEntity
                        .getCommissionScale() != null ? wpSellerEmployeeEntity
                        .getCommissionScale() : 0;
                wpSellInfo.setEmployeeScale(employeeScale);
                // No return-sale negation exists here; commissions are always sellAmount times
                // scale percent.
                wpSellInfo.setEmployeeCommission(sellAmount * employeeScale * 0.01);
            }
        //营销员提成
        if (StringUtils.isNotBlank(wpSellInfo.getSaleId())) {
            wpSellerEmployeeEntity = sellerEmployeeDao
                    .getSellerEmployeeById(wpSellInfo.getSaleId());
            if (wpSellerEmployeeEntity != null) {
                Double saleScale = wpSellerEmployeeEntity.getCommissionScale() != null ? wpSellerEmployeeEntity.getCommissionScale() : 0;
                wpSellInfo.setSaleScale(saleScale);
                wpSellInfo.setSaleCommission(sellAmount * saleScale * 0.01);
            }
        }
        //服务员提成
        if (StringUtils.isNotBlank(wpSellInfo.getWaiterId())) {
            wpSellerEmployeeEntity = sellerEmployeeDao.getSellerEmployeeById(wpSellInfo.getWaiterId());
            if (wpSellerEmployeeEntity != null) {
                Double waiterScale = wpSellerEmployeeEntity.getCommissionScale() != null ? wpSellerEmployeeEntity.getCommissionScale() : 0;
                wpSellInfo.setWaiterScale(waiterScale);
                wpSellInfo.setWaiterCommission(sellAmount * waiterScale * 0.01);
            }
        }
        // With sellAmount 100 and teaAmount 10, gain and commissions use 100, while the stored
        // sellAmount, and so wxpayAmount, become 110. teaAmount and totalAmount must be non-null
        // for this arithmetic.
        wpSellInfo.setStatus("1"); // 完成结账
        wpSellInfo.setPayType("4");
        wpSellInfo.setSellAmount(wpSellInfo.getSellAmount() + wpSellInfo.getTeaAmount());
        wpSellInfo.setTotalAmount(wpSellInfo.getTotalAmount()+wpSellInfo.getTeaAmount());
        wpSellInfo.setWxpayAmount(wpSellInfo.getSellAmount());

        sellInfoDao.saveEntity(wpSellInfo);

        // Any failure is thrown, so callers see true or an exception.
        return true;
    }
    
    /**
     * Writes one stock movement entry for a detail line. Its quantity is the commodity's stock at
     * call time, so callers update stock first to log the new level. changeType "1" is used for
     * deductions and "2" for restores. commodityInfo must have a type, which callers check before
     * calling.
     */
    private void changeCommodityStock(WpSellInfoEntity wpSellInfo,
			WpSellDetailEntity sellDetail, WpCommodityInfoEntity commodityInfo,String changeType) {
    	//增加商品库存变更
        WpCommodityStockEntity wpCommodityStockEntity = new WpCommodityStockEntity();
        // Each call builds a fresh entity with its id cleared, so no earlier entry object is
        // reused.
        wpCommodityStockEntity.setId(null);
        wpCommodityStockEntity.setCommodityId(sellDetail.getCommodityId());
        wpCommodityStockEntity.setSellerId(wpSellInfo.getSellerId());
        wpCommodityStockEntity.setCommodityNum(commodityInfo.getStock());
        wpCommodityStockEntity.setChangeType(changeType);
        wpCommodityStockEntity.setChangeNum(sellDetail.getSellNum());
        wpCommodityStockEntity.setCommodityName(commodityInfo.getName());
        wpCommodityStockEntity.setBarCode(commodityInfo.getBarCode());
        wpCommodityStockEntity.setCommodityTypeId(commodityInfo.getCommodityType().getId());
        wpCommodityStockEntity.setChangeDate(new Date());
        wpCommodityStockEntity.setChangeInfoId(wpSellInfo.getId());
        // The parent seller comes from the order header, while the parent commodity fields come
        // from the commodity.
        wpCommodityStockEntity.setParentSellerId(wpSellInfo.getParentSellerId());
        wpCommodityStockEntity.setChangeDetailId(sellDetail.getId());
        wpCommodityStockEntity.setParentCommodityId(commodityInfo.getParentCommodityId());
        wpCommodityStockEntity.setParentCommodityTypeId(commodityInfo.getParentCommodityTypeId());
        commodityStockDao.saveEntity(wpCommodityStockEntity);
	}

    //反结算：有会员时退还会员消费金额
    public String reverseSellInfo(String id,WpSellerEmployeeEntity sellerEmployee) throws Exception {
        // Reads the stored order and refunds member balance for it. By default the refund is the
        // order's prepayAmount. An order without a member customer refunds nothing and returns "".
        String msg = "";
        WpSellInfoEntity oldSellInfo = sellInfoDao.getSellInfoById(id);
        if (null != oldSellInfo) {
            Double amount = oldSellInfo.getPrepayAmount();
			    //有会员，退还会员金额
                if (StringUtils.isNotBlank(oldSellInfo.getSellerCustomerId())) {
                	// For a mixed payType, the refund amount becomes the combinationAmount entry
                	// paired with a "2" entry, e.g. "1,2" with "30,70" refunds 70. If several
                	// entries are "2", the last one wins.
                	if (oldSellInfo.getPayType() != null && oldSellInfo.getPayType().contains(",")){
                		String[] payTypes = oldSellInfo.getPayType().split(",");
                		String[] amounts = oldSellInfo.getCombinationAmount().split(",");
                		for(int i =0;i<payTypes.length;i++){
            			    if ("2".equals(payTypes[i])) {
            				      amount = Double.valueOf(amounts[i]);
            			}
            		}
                	}
                
                	String result = sellerCustomerService.returnCustomerAmount(oldSellInfo.getSellerId(),
                                oldSellInfo.getSellerCustomerId(), amount, id);
                	// A refund failure is thrown, so the caller's transaction rolls back instead
                	// of reading a message.
                	if (StringUtils.isNotBlank(result)) {
                	    throw new Exception(result);
                	}

                }
          
        } else {
            // The only non-blank message this method returns; callers test the result with
            // isBlank.
            msg = "单据不存在";
        }

        return msg;
    }

    /**
     * Maps null to 0 and otherwise flips the sign, e.g. 12.5 gives -12.5.
     */
    public double reverseValue(Double value) {
        if (value == null) {
            return 0;
        } else {
            return -value;
        }

    }

    /**
     * saveSellInfo uses this to give a new order its id before any payment call references it.
     */
    public String createSellNo() {
        return sellInfoDao.createSellNo();
    }

    /**
     * Gives each new detail line its id inside saveSellInfo.
     */
    public String createSellDetailId() {
        return sellInfoDao.createSellDetailId();
    }


    /**
     * Report methods return one row of aggregated values whose column layout is set by each DAO
     * query.
     */
    public Object[] getWpSellInfoDailyReport(String sellerId, String startTime, String endTime) {
        return sellInfoDao.getWpSellInfoDailyReport(sellerId, startTime, endTime);
    }
    /**
     * Takes a single time and an identify flag instead of a range; the next method takes the same
     * arguments.
     */
    public Object[] getWpSellInfoDailyReportToMain(String sellerId, String time,String identify) {
        return sellInfoDao.getWpSellInfoDailyReportToMain(sellerId, time,identify);
    }
    public Object[] getWpSellInfoDailyReportMain(String sellerId, String time,String identify) {
        return sellInfoDao.getWpSellInfoDailyReportMain(sellerId, time,identify);
    }
    /**
     * status and identify are passed through without interpretation.
     */
    public List getCounterSeting(String sellerId, String time,String status,  String identify){
    	  return sellInfoDao.getCounterSeting(sellerId, time,status, identify);
    }

    /**
     * Lists a seller's orders for a single time value.
     */
    public List getSellInfoByTime(String sellerId, String time) {
        return sellInfoDao.getSellInfoByTime(sellerId, time);
    }

    public Object[] getWpSellInfoDailyRechargeReport(String sellerId, String startTime, String endTime) {
        return sellInfoDao.getWpSellInfoDailyRechargeReport(sellerId, startTime, endTime);
    }

    public Object[] getWpSellInfoDailyReturnGoodsReport(String sellerId, String startTime, String endTime) {
        return sellInfoDao.getWpSellInfoDailyReturnGoodsReport(sellerId, startTime, endTime);
    }

    public Object[] getWpSellInfoDailyReverseReport(String sellerId, String startTime, String endTime) {
        return sellInfoDao.getWpSellInfoDailyReverseReport(sellerId, startTime, endTime);
    }

    public Object[] getWpSellInfoDailyRefundReport(String sellerId, String startTime, String endTime) {
        return sellInfoDao.getWpSellInfoDailyRefundReport(sellerId, startTime, endTime);
    }

    /**
     * Paged detail listing via SellDetailDao, separate from SellInfoDao.loadSellDetail used for
     * single orders.
     */
    public PagedList loadSellDetail(PagedList pagedList, String sellIdStr, String sellTimeStr) throws Exception {

        return sellDetailDao.loadSellDetail(pagedList, sellIdStr, sellTimeStr);
    }

    /**
     * The three achievement totals split by role: cashier (employee id), helper (sale id) and
     * waiter.
     */
    public Object[] countCashierAchievemen(String sellerId, String employeeIdCond, String startTime, String endTime) {
        return sellDetailDao.countCashierAchievemen(sellerId, employeeIdCond, startTime, endTime);
    }

    public Object[] countHelperAchievemen(String sellerId, String saleIdCond, String startTime, String endTime) {
        return sellDetailDao.countHelperAchievemen(sellerId, saleIdCond, startTime, endTime);
    }

    public Object[] countWaiterAchievemen(String sellerId, String waiterIdCond, String startTime, String endTime) {
        return sellDetailDao.countWaiterAchievemen(sellerId, waiterIdCond, startTime, endTime);
    }

    //查询销售明细
    public PagedList loadCommoditySell(PagedList pagedList, String sellerId, String employeeId, String commodityType, String cond, String havaSalesFlag, String supplierId, String startTime, String endTime) throws Exception {

        // Both loadCommoditySell overloads use the same filters; this one pages the rows.
        return sellDetailDao.loadSellDetail(pagedList, sellerId, employeeId, commodityType, cond, havaSalesFlag, supplierId, startTime, endTime);
    }
    //查询销售明细
    public List loadCommoditySell(String sellerId, String employeeId, String commodityType, String cond, String havaSalesFlag, String supplierId, String startTime, String endTime) throws Exception {

        // Unpaged form of the commodity sales listing above.
        return sellDetailDao.loadSellDetail(sellerId, employeeId, commodityType, cond, havaSalesFlag, supplierId, startTime, endTime);
    }

    //查询销售明细
    public PagedList loadSellDetailInfo(PagedList pagedList, String sellerId, String commodityType, String cond,
                                        String startTime, String endTime) throws Exception {

        // Fewer filters than loadCommoditySell: no employee, sales flag or supplier.
        return sellDetailDao.loadSellDetailInfo(pagedList, sellerId, commodityType, cond, startTime, endTime);
    }

    //查询营销员销售明细
    public PagedList loadSellDetailByHelperEmployee(PagedList pagedList, String sellerId, String helperEmployeeId, String commodityTypeId,
                                                    String startTime, String endTime) throws Exception {

        // Helper, cashier and waiter detail listings take the same filters with a role-specific
        // staff id.
        return sellDetailDao.loadSellDetailByHelperEmployee(pagedList, sellerId, helperEmployeeId, commodityTypeId, startTime, endTime);
    }

    //查询收银员统计销售明细
    public PagedList loadSellDetailByCashier(PagedList pagedList, String sellerId, String employeeId, String commodityTypeId,
                                                    String startTime, String endTime) throws Exception {

        return sellDetailDao.loadSellDetailByCashier(pagedList, sellerId, employeeId, commodityTypeId, startTime, endTime);
    }

    //查询收银员统计销售明细
    public Object[] getSellDetailByCashier(String sellerId, String employeeId, String commodityTypeId,
                                             String startTime, String endTime) throws Exception {
    	
        // Totals row for the cashier detail listing, with the same filters and no paging.
        return   sellDetailDao.getSellDetailByCashier(sellerId, employeeId, commodityTypeId, startTime, endTime);
    }

    //查询服务员销售明细
    public PagedList loadSellDetailByWaiterEmployee(PagedList pagedList, String sellerId, String waiterEmployeeId, String commodityTypeId,
                                                    String startTime, String endTime) throws Exception {

        return sellDetailDao.loadSellDetailByWaiterEmployee(pagedList, sellerId, waiterEmployeeId, commodityTypeId, startTime, endTime);
    }

    public boolean checkSellerCustomerSellInfo(String sellerId, String sellerCustomerId) {
        // Reports whether a member customer has sales at this seller; the exact rule is set in the
        // DAO.
        return sellInfoDao.checkSellerCustomerSellInfo(sellerId, sellerCustomerId);
    }

    public void deleteDetailBySellId(String sellID) {
        // Removes details through SellDetailDao; the sync methods use
        // SellInfoDao.deleteSellDetailBySellId instead.
        sellDetailDao.deleteDetailBySellId(sellID);
    }

    @Transactional(rollbackFor = Exception.class)
    public String saveSellInfo(@ModelAttribute("crmOrderInfo") WpSellInfoEntity wpSellInfo,
                               WpPackageTransEntity packageTrans) throws Exception {
        // Creates a new order for the logged-in seller taken from SellerWebContext, which must
        // hold login info. Validation failures return a message instead of throwing. On success
        // the result is null or the blank message passed back by a successful package or member
        // call, so callers should test for blank rather than null.
        String msg = null;
        String sellerId = SellerWebContext.getSellerLogInfo().getSellerId();
        String parentSellerId = SellerWebContext.getSellerLogInfo().getParentSellerId();
        Date sellDate = new Date();
        WpSellerCustomerInfoEntity wpSellerCustomerInfoEntity = StringUtils.isBlank(wpSellInfo.getSellerCustomerId()) ? null
                : sellerCustomerService.getSellerCustomerById(wpSellInfo.getSellerCustomerId());
        //会员支付，判断余额
        if ("2".equals(wpSellInfo.getPayType()) && wpSellerCustomerInfoEntity != null) {
            double rechargeAmount = wpSellerCustomerInfoEntity.getRechargeAmount() != null ? wpSellerCustomerInfoEntity.getRechargeAmount() : 0;
            double presentAmount = wpSellerCustomerInfoEntity.getPresentAmount() != null ? wpSellerCustomerInfoEntity.getPresentAmount() : 0;
            double sellAmount = wpSellInfo.getSellAmount() != null ? wpSellInfo.getSellAmount() : 0;
            if (sellAmount > (rechargeAmount + presentAmount)) {
                msg = "会员余额不足，扣费失败";
                return msg;
            }
        }
        //计次抵扣，判断时间次数
        if (!StringUtil.isEmpty(new String[]{packageTrans.getPackageId()})) {
            packageTrans.setSellerId(sellerId);
            msg = packageInfoService.usePackageInfo(packageTrans);
            if (!StringUtil.isEmpty(new String[]{msg})) {
                return msg;
            }
        }
        List<WpSellDetailEntity> commodityInfoList = wpSellInfo.getDetailList();
        String employeeid = SellerWebContext.getSellerLogInfo().getEmployeeId();
        // The id is assigned before payment so the member charge can reference the order.
        wpSellInfo.setId(createSellNo());
        // 按支付类型设置各支付金额
        if ("1".equals(wpSellInfo.getPayType())) {
            wpSellInfo.setCashAmount(wpSellInfo.getSellAmount());
        } else if ("2".equals(wpSellInfo.getPayType())) {
            wpSellInfo.setPrepayAmount(wpSellInfo.getSellAmount());
            msg = sellerCustomerService.consumeCustomerAmount(sellerId,
                    wpSellInfo.getSellerCustomerId(), wpSellInfo.getPrepayAmount(), wpSellInfo.getId());
            if (!StringUtil.isEmpty(new String[]{msg})) {
                return msg;
            }
        } else if ("3".equals(wpSellInfo.getPayType())) {
            wpSellInfo.setUnionpayAmount(wpSellInfo.getSellAmount());
        } else if ("6".equals(wpSellInfo.getPayType())) {
            wpSellInfo.setTimepayAmount(wpSellInfo.getSellAmount());
        } else if(wpSellInfo.getPayType().contains(",")){
            // For mixed payments the member is charged only the combinationAmount entry paired
            // with each "2" in payType, e.g. 70 for "1,2" with "30,70".
            String[] payTypes = wpSellInfo.getPayType().split(",");
            String[] amount = wpSellInfo.getCombinationAmount().split(",");
            for(int i =0;i<payTypes.length;i++){
	            if ("2".equals(payTypes[i])) {
	            	wpSellInfo.setPrepayAmount(wpSellInfo.getSellAmount());
	            	msg = sellerCustomerService.consumeCustomerAmount(sellerId,
	            			wpSellInfo.getSellerCustomerId(), Double.valueOf(amount[i]), wpSellInfo.getId());
	                if (!StringUtil.isEmpty(new String[]{msg})) {
	                    return msg;
	                }
	            }
            }
        }
        wpSellInfo.setSellerId(sellerId);
        // Orders entered without a logged-in employee are attributed to employee "0".
        wpSellInfo.setEmployeeId(StringUtil.isEmpty(new String[]{employeeid}) ? "0" : employeeid);
        // Orders created here are always source "4" and sell type "0".
        wpSellInfo.setSourceType("4");
        wpSellInfo.setSellTime(sellDate);
        wpSellInfo.setSellType("0");
        wpSellInfo.setParentSellerId(parentSellerId);
        //处理会员
        if (!StringUtil.isEmpty(new String[]{wpSellInfo.getSellerCustomerId()})) {
            wpSellInfo.setIsVip("1");
        }else{
        	wpSellInfo.setIsVip("0");
        }
        // The first save stores the header before its lines. Totals, cost and gain are filled in
        // and saved again after the loop.
        sellInfoDao.saveEntity(wpSellInfo);
        BigDecimal commodityNum = new BigDecimal(0);
        /**
         * 1:设置商品进出明细
         */
        double totalCostAmount = 0;
        double totalGainAmount = 0;
        for (WpSellDetailEntity oneCommodityInfo : commodityInfoList) {
            // Every line gets a new id and is tied to this order and seller, whatever ids it
            // arrived with.
            oneCommodityInfo.setId(createSellDetailId());
            oneCommodityInfo.setSellId(wpSellInfo.getId());
            oneCommodityInfo.setSellerId(sellerId);
            oneCommodityInfo.setParentSellerId(parentSellerId);
            commodityNum = commodityNum.add(oneCommodityInfo.getSellNum());
            /**
             * 2：变更商品库存
             */
            WpCommodityInfoEntity commodityInfo = commodityDao.getCommodityById(oneCommodityInfo.getCommodityId());
            // Only inventory-tracked commodities get a stock entry and a deduction. Other
            // commodities are still re-saved and costed below.
            if (commodityInfo != null && commodityInfo.getCommodityType()!=null&&commodityInfo.getCommodityType().getIsInventory()!=null&&"1".equals(commodityInfo.getCommodityType().getIsInventory())){
                //增加商品库存变更
                WpCommodityStockEntity wpCommodityStockEntity = new WpCommodityStockEntity();
                wpCommodityStockEntity.setId(null);
                wpCommodityStockEntity.setCommodityId(oneCommodityInfo.getCommodityId());
                wpCommodityStockEntity.setSellerId(sellerId);
                // The entry is built before the subtraction, so it records stock before the sale:
                // stock 10 selling 3 logs 10, then stock becomes 7.
                wpCommodityStockEntity.setCommodityNum(commodityInfo.getStock());
                wpCommodityStockEntity.setChangeType("1");
                wpCommodityStockEntity.setChangeNum(oneCommodityInfo.getSellNum());
                wpCommodityStockEntity.setCommodityName(commodityInfo.getName());
                wpCommodityStockEntity.setBarCode(commodityInfo.getBarCode());
                wpCommodityStockEntity.setCommodityTypeId(commodityInfo.getCommodityType().getId());
                wpCommodityStockEntity.setChangeDate(sellDate);
                wpCommodityStockEntity.setChangeInfoId(wpSellInfo.getId());
                wpCommodityStockEntity.setParentSellerId(parentSellerId);
                wpCommodityStockEntity.setChangeDetailId(oneCommodityInfo.getId());
                wpCommodityStockEntity.setParentCommodityId(commodityInfo.getParentCommodityId());
                wpCommodityStockEntity.setParentCommodityTypeId(commodityInfo.getParentCommodityTypeId());
                commodityStockDao.saveEntity(wpCommodityStockEntity);
                //增加商品库存变更 end

                if (commodityInfo.getStock() != null) {
                    commodityInfo.setStock(commodityInfo.getStock().subtract(oneCommodityInfo.getSellNum()));
                }else{
                    // A null stock starts from zero, so the result is minus the quantity sold.
                    commodityInfo.setStock(new BigDecimal(0).subtract(oneCommodityInfo.getSellNum()));
                }
            }
            if (null != commodityInfo) {
                // Saved even when only cost fields were read; the sold count is not updated on
                // this path.
                commodityDao.saveEntity(commodityInfo);
            }
            /**
             * 3:设置毛利、成本
             */
            double costAmount = 0;
            if (null != commodityInfo) {
                if (null != commodityInfo.getCostPrice()) {
                    // Cost is cost price times quantity; a missing commodity or cost price leaves
                    // 0.
                    costAmount = commodityInfo.getCostPrice() * (oneCommodityInfo.getSellNum().doubleValue());
                }
                oneCommodityInfo.setCostPrice(commodityInfo.getCostPrice());
                oneCommodityInfo.setCommodityTypeId(commodityInfo.getCommodityType().getId());
                oneCommodityInfo.setCommodityPrice(commodityInfo.getCostPrice());
                oneCommodityInfo.setBarCode(commodityInfo.getBarCode());
                oneCommodityInfo.setParentCommodityId(commodityInfo.getParentCommodityId());
                oneCommodityInfo.setParentCommodityTypeId(commodityInfo.getParentCommodityTypeId());
            }
            oneCommodityInfo.setCostAmount(costAmount);
            oneCommodityInfo.setGainAmount(oneCommodityInfo.getSellAmount() - costAmount);
            totalCostAmount += costAmount;
            totalGainAmount += oneCommodityInfo.getGainAmount();
            // Every line created here is type "0" and shares the order's sell time.
            oneCommodityInfo.setType("0");
            oneCommodityInfo.setSellTime(sellDate);
            sellInfoDao.saveEntity(oneCommodityInfo);
        }
        // commodityNum is the sum of all line quantities, e.g. 2 plus 3 gives 5.
        wpSellInfo.setCommodityNum(commodityNum);
        wpSellInfo.setCostAmount(totalCostAmount);
        wpSellInfo.setGainAmount(totalGainAmount);
        sellInfoDao.saveEntity(wpSellInfo);

        return msg;
    }

    /**
     * Paged sales amounts over a time range, not limited to one seller.
     */
    public PagedList loadSellAmountByTime(PagedList pagedList, String startTime, String endTime) {
        return sellInfoDao.loadSellAmountByTime(pagedList, startTime, endTime);
    }

    /**
     * Returns a count of active sellers from startTime, as computed by the DAO.
     */
    public int loadActiveSellers(String startTime) throws Exception {
        return sellInfoDao.loadActiveSellers(startTime);
    }

    public Map getActiveSeller(String startTime,String endTime) {

        return sellInfoDao.getActiveSeller(startTime,endTime);
    }
    /**
     * Adds name, mobile, user name and version filters to the active-seller listing.
     */
    public PagedList loadActiveSellAmountByTime(PagedList pagedList, String startTime, String endTime,String ename, String mobile, String userName,String vbookerVersion,String vbossVersion) {

        return sellInfoDao.loadActiveSellAmountByTime(pagedList, startTime, endTime,ename,mobile, userName,vbookerVersion,vbossVersion);
    }

    //活跃商家-查看不活跃商家数量
    public Map getActivePayStatics(String sellDate,String name){
        // Counts sellers by payment activity for a date and name filter.
        return  sellInfoDao.getActivePaySeller(sellDate,name);
    }

    //活跃商家-查看不活跃商家数量根据月报表
    public  Map getActivePayCntStatics(String sellDate, String name){
        // Same statistic based on the monthly report data.
        return  sellInfoDao.getActivePayCntSeller(sellDate,name);
    }


    public boolean updateSellInfoByTime(String sellerId, String startTime, String endTime) {
        // The returned flag reports the DAO update result for a seller's orders in the time range.
        return sellInfoDao.updateSellInfoByTime(sellerId, startTime, endTime);
    }

    public List loadSellerTicketsByCond(String sellerId, String employeeId, String sellType, String status, String startTime, String endTime, String payType, String isReverse) {
        // Uses the same filters as countTotalSell, minus the order id, and returns order rows for
        // printing or display.
        return sellInfoDao.loadSellerTicketsByCond(sellerId, employeeId, sellType, status, startTime, endTime, payType, isReverse);
    }

    public int getSellInfoMonthDataCount(Date date) {
        // Counts order headers for the month containing the given date, as the DAO defines it.
        return sellInfoDao.getSellInfoMonthDataCount(date);
    }

    public int getSellDetailMonthDataCount(Date date) {
        // Detail-row counterpart of the monthly count above, through SellDetailDao.
        return sellDetailDao.getSellDetailMonthDataCount(date);
    }
}
