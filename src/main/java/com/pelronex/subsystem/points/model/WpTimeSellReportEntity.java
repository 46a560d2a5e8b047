/*
 * A Hibernate entity that maps one row of the wp_time_sell_report table: the sales totals for one
 * place, time period and seller, namely amount, number of people served and number of
 * transactions. The ID comes from a custom generator configured with the prefix "R". The second
 * constructor turns boxed Long and Double totals into the BigDecimal columns.
 */
package com.pelronex.subsystem.points.model;

import com.pelronex.component.core.dao.hibernate.genericdao.entity.IEntity;

import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;

@Entity
@Table(name = "wp_time_sell_report")
public class WpTimeSellReportEntity implements IEntity {

    /**主键id**/
    @Id
    @Column(name = "ID", unique = true, nullable = false, length = 32)
    @GeneratedValue(generator = "paymentableGenerator")
    @GenericGenerator(name = "paymentableGenerator", strategy = "com.pelronex.subsystem.hibernate.IncrementGenerator",
                      parameters = { @Parameter(name = "prefix", value = "R") })
    private String id;
    
    /**商户id**/
    @Column(name = "place_id")
    private String placeId;
    
    /**时间段**/
    @Column(name = "time_period")
    private String timePeriod;
    
    /**交易金额**/
    @Column(name = "sell_amount")
    private BigDecimal sellAmount;
    
    /**交易人数**/
    @Column(name = "services_persons")
    private BigDecimal servicesPersons;
    
    /**创建人**/
    @Column(name = "seller_id")
    private String sellerId;
    
    /**交易笔数**/
    @Column(name = "sell_nos")
    private BigDecimal sellNos;

    /**
     * 默认构造函数
     */
    public WpTimeSellReportEntity() {
    }

    /**
     * 构造函数
     * @param timePeriod 时间段
     * @param sellerId  操作人员
     * @param storeId   门店ID
     * @param sellNum   交易笔数
     * @param peopleNum 交易人数
     * @param sumPrice  交易总金额
     */
    public WpTimeSellReportEntity(String timePeriod, String sellerId, String storeId, Long sellNum, Long peopleNum,
        Double sumPrice) {
        // The store ID argument is stored as placeId. The id field is left unset for the
        // generator.
        this.placeId = storeId;
        this.timePeriod = timePeriod;
        this.sellerId = sellerId;
        // Unboxing a null sumPrice throws NullPointerException. BigDecimal(double) keeps the
        // double's exact binary value, so 0.1 becomes
        // 0.1000000000000000055511151231257827021181583404541015625.
        this.sellAmount = new BigDecimal(sumPrice);
        // Only the person count has a null fallback: a null peopleNum becomes zero, while 5
        // becomes 5.
        this.servicesPersons =  peopleNum == null ? new BigDecimal(0) :  new BigDecimal(peopleNum);
        // sellNum has no null check, so a null value throws NullPointerException when it is
        // unboxed.
        this.sellNos = new BigDecimal(sellNum);
    }
    
    /**
     * This stays null on a newly built entity until Hibernate assigns the generated, "R"-prefixed
     * ID on save.
     */
    public String getId() {
        return id;
    }
    public void setId(String id) {
        this.id = id;
    }
    public String getPlaceId() {
        return placeId;
    }
    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }
    public String getTimePeriod() {
        return timePeriod;
    }
    public void setTimePeriod(String timePeriod) {
        this.timePeriod = timePeriod;
    }
   
    public BigDecimal getSellAmount() {
        return sellAmount;
    }
    public void setSellAmount(BigDecimal sellAmount) {
        this.sellAmount = sellAmount;
    }
    /**
     * Person and transaction counts are stored as BigDecimal even though they come from
     * whole-number Long arguments.
     */
    public BigDecimal getServicesPersons() {
        return servicesPersons;
    }
    public void setServicesPersons(BigDecimal servicesPersons) {
        this.servicesPersons = servicesPersons;
    }
    public String getSellerId() {
        return sellerId;
    }
    public void setSellerId(String sellerId) {
        this.sellerId = sellerId;
    }
    public BigDecimal getSellNos() {
        return sellNos;
    }
    public void setSellNos(BigDecimal sellNos) {
        this.sellNos = sellNos;
    }
    
    
}
