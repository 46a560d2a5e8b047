/*
 * Maps one row of the WP_COMMODITY_INFO table to a product record through JPA and Hibernate
 * annotations. The record holds prices, stock levels, status flags, printer settings and eight
 * fixed spec name and price slots, and it links many-to-one to WpCommodityTypeEntity. Fields
 * marked @Transient are never written to the table and only carry working data between callers,
 * such as cart quantity, detail items and combo-meal children. Every getter and setter only reads
 * or replaces its field without checks, so any rule on allowed values must be enforced by the
 * callers. toString joins almost every field, persisted or not, into one string.
 */
package com.pelronex.subsystem.points.model;

import com.pelronex.component.core.dao.hibernate.genericdao.entity.IEntity;
import com.pelronex.subsystem.common.util.AutoArrayList;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.GeneratedValue;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.NotFound;
import org.hibernate.annotations.NotFoundAction;
import org.hibernate.annotations.Parameter;

@Entity
@Table(name = "WP_COMMODITY_INFO")
public class WpCommodityInfoEntity implements IEntity {

	/**
	 * Hibernate fills the id on persist through the custom generator class named here, which
	 * receives a "prefix" parameter. The column allows at most 32 characters and must be unique
	 * and non-null, so any value the generator or a caller supplies has to fit those limits.
	 */
	@Id
	@Column(name = "ID", unique = true, nullable = false, length = 32)
	@GeneratedValue(generator = "paymentableGenerator")
	@GenericGenerator(name = "paymentableGenerator", strategy = "com.pelronex.subsystem.hibernate.IncrementGenerator", parameters = { @Parameter(name = "prefix", value = "Com") })
	private String id;

	// 商品名称
	@Column(name = "NAME")
	private String name;
	// 当前价
	@Column(name = "price")
	private Double price;
	// 适用圈
	@Column(name = "CIRCLE_ID")
	private String circleId;
	// 是否设定(Y:已设置 N:未设置 O:删除)
	@Column(name = "SELECTED")
	private String selected;
	// 商家ID
	@Column(name = "SELLER_ID")
	private String sellerId;
	
	// 排序
	@Column(name = "SEQUENCE")
	private Integer sequence;
	// 描述
	@Column(name = "CONTENT")
	private String content;
	// 原价
	@Column(name = "ORI_PRICE")
	private Double oriPrice;
	// 可送时间
	@Column(name = "SEND_TIME")
	private String sendTime;
	// 最后可下单时间(格式HH:mm:ss)
	@Column(name = "LAST_ORDER_TIME")
	private String lastOrderTime;
	// 上下架状态(Y:上架中 N:下架 O:删除)
	@Column(name = "STATUS")
	private String status;

	/**
	 * Unlike the single-letter string flags such as status and selected, this flag is stored as an
	 * Integer. It is mapped to a column spelled in mixed case, so database case sensitivity
	 * decides whether that name resolves.
	 */
	@Column(name = "isDelete")
	private Integer isDelete;
	// 类别
	@Column(name = "CATEGORY")
	private String category;
	// 单位
	@Column(name = "UNIT")
	private String unit;
	// 起送数量
	@Column(name = "SELL_NUM")
	private BigDecimal sellNum;
	// 赠送金额
	@Column(name = "PRESENT_AMOUNT")
	private Double presentAmount;
	// 预留字段1
	@Column(name = "STYLE1")
	private String style1;
	// 预留字段2
	@Column(name = "STYLE2")
	private String style2;
	
	// 可卖数量
	@Column(name = "soldout_num")
	private Double soldoutNum;
	
	/**
	 * The accessor pair comes before its field declaration, which Java allows because methods can
	 * refer to fields declared anywhere in the class. The soldout_status field further down backs
	 * it.
	 */
	public String getSoldoutStatus() {
		return soldoutStatus;
	}

	public void setSoldoutStatus(String soldoutStatus) {
		this.soldoutStatus = soldoutStatus;
	}


	// 自定义字段1
	@Column(name = "DEFINE1")
	private String define1;
	// 自定义字段2
	@Column(name = "DEFINE2")
	private String define2;
	// 自定义字段3
	@Column(name = "DEFINE3")
	private String define3;
	// 自定义字段4
	@Column(name = "DEFINE4")
	private String define4;
	// 条形码
	@Column(name = "BAR_CODE")
	private String barCode;
	// 库存
	@Column(name = "STOCK")
	private BigDecimal stock;
	// 报警库存下限
	@Column(name = "MIN_STOCK")
	private Double minStock;
	// 报警库存上限
	@Column(name = "MAX_STOCK")
	private Double maxStock;
	// 是否积分商品(Y:是 N:否)
	@Column(name = "IS_POINTS")
	private String isPoints;
	// VIP会员价
	@Column(name = "VIP_PRICE")
	private Double vipPrice;
	// 批发价
	@Column(name = "TRADE_PRICE")
	private Double tradePrice;
	// 是否会员折扣(Y:参与 N:不参与)
	@Column(name = "IS_DISCOUNT")
	private String isDiscount;
	// 拼音码
	@Column(name = "PINYIN_CODE")
	private String pinyinCode;
	// 成本价
	@Column(name = "COST_PRICE")
	private Double costPrice;
	// 商品LOGO
	@Column(name = "LOGO")
	private String logo;
	
	/**
	 * A string flag mapped to a lowercase column, with no documented value set. Nothing in this
	 * class reads or checks it.
	 */
	@Column(name="is_time_price")
	private String isTimePrice;
	
	// 图片1
	@Column(name = "IMAGE1")
	private String image1;
	// 图片2
	@Column(name = "IMAGE2")
	private String image2;
	// 图片3
	@Column(name = "IMAGE3")
	private String image3;
	// 图片4
	@Column(name = "IMAGE4")
	private String image4;
	// 图片5
	@Column(name = "IMAGE5")
	private String image5;
	// 售后保证期
	@Column(name = "GUARANTEE_PERIOD")
	private Double guaranteePeriod;
	// 是否允许负库存(Y:允许 N:不允许)
	@Column(name = "NEGATIVE_STOCK")
	private String negativeStock;
	
	
	// 打印机
	@Column(name = "KITCHEN_PRINT")
	private String kitchenPrint;
	
	// 1号打印机
	@Column(name = "KITCHEN_PRINT1")
	private String kitchenPrint1;
	
	// 2号打印机
	@Column(name = "KITCHEN_PRINT2")
	private String kitchenPrint2;
	
	// 3号打印机
	@Column(name = "KITCHEN_PRINT3")
	private String kitchenPrint3;
	
	// 4号打印机
	@Column(name = "KITCHEN_PRINT4")
	private String kitchenPrint4;
	
	// 标签打印机
	@Column(name = "LABEL_PRINT")
	private String labelPrint;
	
	/**
	 * EAGER fetching loads the linked type together with every commodity. NotFound IGNORE makes
	 * Hibernate leave commodityType null instead of throwing when TYPE_ID points to a row that
	 * does not exist. The transient commodityTypeName field is separate and is not filled from
	 * this association by this class.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "TYPE_ID")
	@NotFound(action = NotFoundAction.IGNORE)
	private WpCommodityTypeEntity commodityType;// 商品种类
	
	
	// 供应商
	@Column(name = "SUPPLIER_ID")
	private String supplierId;
	
	// 父商家ID
	@Column(name = "PARENT_SELLER_ID")
	private String parentSellerId;
	
	// 父商品ID
	@Column(name = "PARENT_COMMODITY_ID")
	private String parentCommodityId;
	
	// 父商品分类ID
	@Column(name = "PARENT_COMMODITY_TYPE_ID")
	private String parentCommodityTypeId;
	
	// 父供应商
	@Column(name = "PARENT_SUPPLIER_ID")
	private String parentSupplierId;
	
	// 期望时间
	@Column(name = "expected_time")
	private Integer expectedTime;
	
	
	//商品是否为计时卡(Y:是N:否)
	@Column(name = "IS_TIMECARD")
	private String isTimecard;
	
	//计费时长
	@Column(name = "TIME_NUM")
	private Integer timeNum;
	
	//计时卡商品ID
	@Column(name = "TIME_COMMODITY_ID")
	private String timeCommodityId;
	
	//售完状态(Y:售完 N:未售完)
	@Column(name = "soldout_status")
	private String soldoutStatus;
	
	//是否支持规格(Y:是 N:否)
	@Column(name = "is_Support_Norms")
	private String isSupportNorms;
	
	//规格名称1
	@Column(name = "norms_Name1")
	private String normsName1;
	
	//规格价格1
	@Column(name = "norms_Price1")
	private Double normsPrice1;
	
	//规格名称2
	@Column(name = "norms_Name2")
	private String normsName2;
	
	//规格价格2
	@Column(name = "norms_Price2")
	private Double normsPrice2;
	
	//规格名称3
	@Column(name = "norms_Name3")
	private String normsName3;
	
	//规格价格3
	@Column(name = "norms_Price3")
	private Double normsPrice3;
	
	//规格名称4
	@Column(name = "norms_Name4")
	private String normsName4;
	
	//规格价格4
	@Column(name = "norms_Price4")
	private Double normsPrice4;
	
	//规格名称5
	@Column(name = "norms_Name5")
	private String normsName5;
	
	//规格价格5
	@Column(name = "norms_Price5")
	private Double normsPrice5;
	
	//规格名称6
	@Column(name = "norms_Name6")
	private String normsName6;
	
	//规格价格6
	@Column(name = "norms_Price6")
	private Double normsPrice6;
	
	//规格名称7
	@Column(name = "norms_Name7")
	private String normsName7;
	
	//规格价格7
	@Column(name = "norms_Price7")
	private Double normsPrice7;
	
	//规格名称8
	@Column(name = "norms_Name8")
	private String normsName8;
	
	//规格价格8
	@Column(name = "norms_Price8")
	private Double normsPrice8;
	
	//规格json
	@Transient
	private String normsJson;
	
	/**
	 * TIMESTAMP keeps both the date and the time of day. This class never sets the value itself,
	 * so it changes only when a caller uses setLastUpdateTime.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name="LAST_UPDATE_TIME")
	private Date lastUpdateTime;//最后更新时间
	
	// 明细商品
		@Transient
		private List<WpCommodityInfoEntity> detailList = new AutoArrayList(WpCommodityInfoEntity.class);
		// 数量
		@Transient
		private Double goodsNumber;
		
		// 库存状态 -盘盈，-盘亏，-正常
		@Transient
		private String stockStatus;
		
		// 盘点原因
		@Transient
		private String lossCause;
		
		// 是否从登录账号导入
		@Transient
		private boolean havedImport;
		
		//商家数量
		@Transient
		private String sellerNumber;
		
		/**
		 * A transient display value kept apart from the persisted timeCommodityId. This class
		 * never derives one from the other.
		 */
		@Transient
		private String timeCommodityName;
		
		//是否特价Y：是N:否U:不显示
		@Transient
		private String isSpecial;
		
		/**
		 * Not persisted, and not read from the commodityType association. It stays null unless a
		 * caller sets it.
		 */
		@Transient
		private String commodityTypeName;
		
		/**
		 * Each element is a String array, but this class gives no fixed layout for its entries.
		 * There is no initializer, so the list is null until setNorms is called.
		 */
		@Transient
		private List<String[]> norms;
		
		//购物车中商品的数量
		@Transient
		private long shopCartNum;
		
		//购物车，订单中商品的规格名称
		@Transient
		private String comNormName;
		
		//规格名称
		@Transient
		private String normsName;
		
		//规格价格
		@Transient
		private Double normsPrice;
		
		//套餐json
		@Transient
		private String comboMealsJson;
		
		//特价
		@Transient
		private Double specialPrice;
		
		//购物车，订单中商品的特殊规格名称
		@Transient
		private String specialNormsName;
        
		// 套餐子商品
		@Transient
		private List<WpComboMealsEntity> comboMealsList=new AutoArrayList(WpComboMealsEntity.class);
		
		/**
		 * Returns the transient flag exactly as a caller set it. The Y, N or U values named on the
		 * field are not checked anywhere in this class.
		 */
		public String getIsSpecial() {
			return isSpecial;
		}

		public void setIsSpecial(String isSpecial) {
			this.isSpecial = isSpecial;
		}

		/**
		 * Held as a String even though it describes a count, so callers must parse it before doing
		 * any arithmetic.
		 */
		public String getSellerNumber() {
			return sellerNumber;
		}

		public void setSellerNumber(String sellerNumber) {
			this.sellerNumber = sellerNumber;
		}

		/**
		 * A transient field set by callers. It is separate from comNormName and normsName, and
		 * this class never fills one from another.
		 */
		public String getSpecialNormsName() {
			return specialNormsName;
		}

		public void setSpecialNormsName(String specialNormsName) {
			this.specialNormsName = specialNormsName;
		}

		/**
		 * Returns null for a new instance until Hibernate assigns a generated id on persist, or
		 * until a caller sets one.
		 */
		public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
	
	
	/**
	 * Kept apart from the persisted price, vipPrice and tradePrice. No code here picks between
	 * them, so the caller decides which one applies.
	 */
	public Double getSpecialPrice() {
			return specialPrice;
		}

		public void setSpecialPrice(Double specialPrice) {
			this.specialPrice = specialPrice;
		}
	
	public String getIsTimePrice() {
			return isTimePrice;
		}

		public void setIsTimePrice(String isTimePrice) {
			this.isTimePrice = isTimePrice;
		}

		
		/**
		 * A single transient name and price pair, distinct from the eight persisted normsName and
		 * normsPrice slots. This class does not copy between them.
		 */
		public String getNormsName() {
			return normsName;
		}

		public void setNormsName(String normsName) {
			this.normsName = normsName;
		}

		public Double getNormsPrice() {
			return normsPrice;
		}

		public void setNormsPrice(Double normsPrice) {
			this.normsPrice = normsPrice;
		}

	/**
	 * Every price field is a nullable Double. Unboxing an unset value into a primitive double
	 * throws NullPointerException, so check for null before doing arithmetic.
	 */
	public Double getPrice() {
		return price;
	}

	public void setPrice(Double price) {
		this.price = price;
	}

	public String getCircleId() {
		return circleId;
	}

	public void setCircleId(String circleId) {
		this.circleId = circleId;
	}

	/**
	 * The flag is stored as given. The Y, N and O meanings noted on the field are a convention
	 * that this class does not validate.
	 */
	public String getSelected() {
		return selected;
	}

	public void setSelected(String selected) {
		this.selected = selected;
	}

	public String getSellerId() {
		return sellerId;
	}

	public void setSellerId(String sellerId) {
		this.sellerId = sellerId;
	}

	

	public Integer getSequence() {
		return sequence;
	}

	public void setSequence(Integer sequence) {
		this.sequence = sequence;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public Double getOriPrice() {
		return oriPrice;
	}

	public void setOriPrice(Double oriPrice) {
		this.oriPrice = oriPrice;
	}

	public String getSendTime() {
		return sendTime;
	}

	public void setSendTime(String sendTime) {
		this.sendTime = sendTime;
	}

	public String getLastOrderTime() {
		return lastOrderTime;
	}

	public void setLastOrderTime(String lastOrderTime) {
		this.lastOrderTime = lastOrderTime;
	}

	/**
	 * Like selected, this flag is saved exactly as set, and any value outside the documented
	 * letters would still be persisted.
	 */
	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public Integer getIsDelete() {
		return isDelete;
	}

	public void setIsDelete(Integer isDelete) {
		this.isDelete = isDelete;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	/**
	 * This quantity is a BigDecimal while most other amounts here are Double, so mixing them in a
	 * calculation needs an explicit conversion.
	 */
	public BigDecimal getSellNum() {
		return sellNum;
	}

	public void setSellNum(BigDecimal sellNum) {
		this.sellNum = sellNum;
	}

	public Double getPresentAmount() {
		return presentAmount;
	}

	public void setPresentAmount(Double presentAmount) {
		this.presentAmount = presentAmount;
	}

	public String getStyle1() {
		return style1;
	}

	public void setStyle1(String style1) {
		this.style1 = style1;
	}

	public String getStyle2() {
		return style2;
	}

	public void setStyle2(String style2) {
		this.style2 = style2;
	}
	
	public Double getSoldoutNum() {
		return soldoutNum;
	}

	public void setSoldoutNum(Double soldoutNum) {
		this.soldoutNum = soldoutNum;
	}

	public String getDefine1() {
		return define1;
	}

	public void setDefine1(String define1) {
		this.define1 = define1;
	}

	public String getDefine2() {
		return define2;
	}

	public void setDefine2(String define2) {
		this.define2 = define2;
	}

	public String getDefine3() {
		return define3;
	}

	public void setDefine3(String define3) {
		this.define3 = define3;
	}

	public String getDefine4() {
		return define4;
	}

	public void setDefine4(String define4) {
		this.define4 = define4;
	}

	public String getBarCode() {
		return barCode;
	}

	public void setBarCode(String barCode) {
		this.barCode = barCode;
	}

	/**
	 * stock is a BigDecimal, but minStock and maxStock are Double. Comparing stock against those
	 * alarm limits therefore needs a conversion, for example stock.doubleValue() or
	 * BigDecimal.valueOf(minStock).
	 */
	public BigDecimal getStock() {
		return stock;
	}

	public void setStock(BigDecimal stock) {
		this.stock = stock;
	}

	public Double getMinStock() {
		return minStock;
	}

	public void setMinStock(Double minStock) {
		this.minStock = minStock;
	}

	public Double getMaxStock() {
		return maxStock;
	}

	public void setMaxStock(Double maxStock) {
		this.maxStock = maxStock;
	}

	public String getIsPoints() {
		return isPoints;
	}

	public void setIsPoints(String isPoints) {
		this.isPoints = isPoints;
	}

	public Double getVipPrice() {
		return vipPrice;
	}

	public void setVipPrice(Double vipPrice) {
		this.vipPrice = vipPrice;
	}

	public Double getTradePrice() {
		return tradePrice;
	}

	public void setTradePrice(Double tradePrice) {
		this.tradePrice = tradePrice;
	}
	
	public String getPinyinCode() {
		return pinyinCode;
	}

	public void setPinyinCode(String pinyinCode) {
		this.pinyinCode = pinyinCode;
	}

	public Double getCostPrice() {
		return costPrice;
	}

	public void setCostPrice(Double costPrice) {
		this.costPrice = costPrice;
	}

	public String getLogo() {
		return logo;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public Double getGuaranteePeriod() {
		return guaranteePeriod;
	}

	public void setGuaranteePeriod(Double guaranteePeriod) {
		this.guaranteePeriod = guaranteePeriod;
	}
	
	/**
	 * Returns null when TYPE_ID is null, and also when it points to a missing row, because of the
	 * NotFound IGNORE mapping.
	 */
	public WpCommodityTypeEntity getCommodityType() {
		return commodityType;
	}

	public void setCommodityType(WpCommodityTypeEntity commodityType) {
		this.commodityType = commodityType;
	}

	/**
	 * Starts as an AutoArrayList built for WpCommodityInfoEntity, so a new instance never returns
	 * null here unless setDetailList was given null. The list is transient and its contents are
	 * never saved with this row.
	 */
	public List<WpCommodityInfoEntity> getDetailList() {
		return detailList;
	}

	/**
	 * Replaces the list reference instead of copying its elements. Later changes made through the
	 * caller's list show up in this entity.
	 */
	public void setDetailList(List<WpCommodityInfoEntity> detailList) {
		this.detailList = detailList;
	}

	public Double getGoodsNumber() {
		return goodsNumber;
	}

	public void setGoodsNumber(Double goodsNumber) {
		this.goodsNumber = goodsNumber;
	}

	public String getSupplierId() {
		return supplierId;
	}

	public void setSupplierId(String supplierId) {
		this.supplierId = supplierId;
	}

	public String getNegativeStock() {
		return negativeStock;
	}

	public void setNegativeStock(String negativeStock) {
		this.negativeStock = negativeStock;
	}

	public String getStockStatus() {
		return stockStatus;
	}

	public void setStockStatus(String stockStatus) {
		this.stockStatus = stockStatus;
	}

	public String getIsDiscount() {
		return isDiscount;
	}

	public void setIsDiscount(String isDiscount) {
		this.isDiscount = isDiscount;
	}

	public String getImage1() {
		return image1;
	}

	public void setImage1(String image1) {
		this.image1 = image1;
	}

	public String getImage2() {
		return image2;
	}

	public void setImage2(String image2) {
		this.image2 = image2;
	}

	public String getImage3() {
		return image3;
	}

	public void setImage3(String image3) {
		this.image3 = image3;
	}

	public String getImage4() {
		return image4;
	}

	public void setImage4(String image4) {
		this.image4 = image4;
	}

	public String getImage5() {
		return image5;
	}

	public void setImage5(String image5) {
		this.image5 = image5;
	}

	public String getLossCause() {
		return lossCause;
	}

	public void setLossCause(String lossCause) {
		this.lossCause = lossCause;
	}

	public String getParentSellerId() {
		return parentSellerId;
	}

	public void setParentSellerId(String parentSellerId) {
		this.parentSellerId = parentSellerId;
	}

	public String getParentCommodityId() {
		return parentCommodityId;
	}

	public void setParentCommodityId(String parentCommodityId) {
		this.parentCommodityId = parentCommodityId;
	}

	public String getParentCommodityTypeId() {
		return parentCommodityTypeId;
	}

	public void setParentCommodityTypeId(String parentCommodityTypeId) {
		this.parentCommodityTypeId = parentCommodityTypeId;
	}

	public String getParentSupplierId() {
		return parentSupplierId;
	}

	public void setParentSupplierId(String parentSupplierId) {
		this.parentSupplierId = parentSupplierId;
	}

	/**
	 * A primitive boolean, so it is false on a new instance and can never be null.
	 */
	public boolean isHavedImport() {
		return havedImport;
	}

	public void setHavedImport(boolean havedImport) {
		this.havedImport = havedImport;
	}

	public String getIsTimecard() {
		return isTimecard;
	}

	public void setIsTimecard(String isTimecard) {
		this.isTimecard = isTimecard;
	}

	public Integer getTimeNum() {
		return timeNum;
	}

	public void setTimeNum(Integer timeNum) {
		this.timeNum = timeNum;
	}

	public String getTimeCommodityId() {
		return timeCommodityId;
	}

	public void setTimeCommodityId(String timeCommodityId) {
		this.timeCommodityId = timeCommodityId;
	}

	public String getTimeCommodityName() {
		return timeCommodityName;
	}

	public void setTimeCommodityName(String timeCommodityName) {
		this.timeCommodityName = timeCommodityName;
	}

	public String getCommodityTypeName() {
		return commodityTypeName;
	}

	public void setCommodityTypeName(String commodityTypeName) {
		this.commodityTypeName = commodityTypeName;
	}

	public String getKitchenPrint() {
		return kitchenPrint;
	}

	public void setKitchenPrint(String kitchenPrint) {
		this.kitchenPrint = kitchenPrint;
	}

	public String getLabelPrint() {
		return labelPrint;
	}

	public void setLabelPrint(String labelPrint) {
		this.labelPrint = labelPrint;
	}

	public String getIsSupportNorms() {
		return isSupportNorms;
	}

	public void setIsSupportNorms(String isSupportNorms) {
		this.isSupportNorms = isSupportNorms;
	}

	/**
	 * The eight normsNameN and normsPriceN fields form fixed slots, so slot 3 pairs normsName3
	 * with normsPrice3. Supporting a ninth spec would need a new column pair, a new field pair and
	 * new accessors.
	 */
	public String getNormsName1() {
		return normsName1;
	}

	public void setNormsName1(String normsName1) {
		this.normsName1 = normsName1;
	}

	public Double getNormsPrice1() {
		return normsPrice1;
	}

	public void setNormsPrice1(Double normsPrice1) {
		this.normsPrice1 = normsPrice1;
	}

	public String getNormsName2() {
		return normsName2;
	}

	public void setNormsName2(String normsName2) {
		this.normsName2 = normsName2;
	}

	public Double getNormsPrice2() {
		return normsPrice2;
	}

	public void setNormsPrice2(Double normsPrice2) {
		this.normsPrice2 = normsPrice2;
	}

	public String getNormsName3() {
		return normsName3;
	}

	public void setNormsName3(String normsName3) {
		this.normsName3 = normsName3;
	}

	public Double getNormsPrice3() {
		return normsPrice3;
	}

	public void setNormsPrice3(Double normsPrice3) {
		this.normsPrice3 = normsPrice3;
	}

	public String getNormsName4() {
		return normsName4;
	}

	public void setNormsName4(String normsName4) {
		this.normsName4 = normsName4;
	}

	public Double getNormsPrice4() {
		return normsPrice4;
	}

	public void setNormsPrice4(Double normsPrice4) {
		this.normsPrice4 = normsPrice4;
	}

	public String getNormsName5() {
		return normsName5;
	}

	public void setNormsName5(String normsName5) {
		this.normsName5 = normsName5;
	}

	public Double getNormsPrice5() {
		return normsPrice5;
	}

	public void setNormsPrice5(Double normsPrice5) {
		this.normsPrice5 = normsPrice5;
	}

	public String getNormsName6() {
		return normsName6;
	}

	public void setNormsName6(String normsName6) {
		this.normsName6 = normsName6;
	}

	public Double getNormsPrice6() {
		return normsPrice6;
	}

	public void setNormsPrice6(Double normsPrice6) {
		this.normsPrice6 = normsPrice6;
	}

	public String getNormsName7() {
		return normsName7;
	}

	public void setNormsName7(String normsName7) {
		this.normsName7 = normsName7;
	}

	public Double getNormsPrice7() {
		return normsPrice7;
	}

	public void setNormsPrice7(Double normsPrice7) {
		this.normsPrice7 = normsPrice7;
	}

	public String getNormsName8() {
		return normsName8;
	}

	public void setNormsName8(String normsName8) {
		this.normsName8 = normsName8;
	}

	public Double getNormsPrice8() {
		return normsPrice8;
	}

	public void setNormsPrice8(Double normsPrice8) {
		this.normsPrice8 = normsPrice8;
	}

	/**
	 * May return null, since the norms field has no initializer.
	 */
	public List<String[]> getNorms() {
		return norms;
	}

	/**
	 * Accepts a raw List, so the compiler does not check that the elements are String arrays. A
	 * wrong element type only fails later, with ClassCastException, when a caller reads it as
	 * String[].
	 */
	public void setNorms(List norms) {
		this.norms = norms;
	}

	public Integer getExpectedTime() {
		return expectedTime;
	}

	public void setExpectedTime(Integer expectedTime) {
		this.expectedTime = expectedTime;
	}

	public String getKitchenPrint1() {
		return kitchenPrint1;
	}

	public void setKitchenPrint1(String kitchenPrint1) {
		this.kitchenPrint1 = kitchenPrint1;
	}

	public String getKitchenPrint2() {
		return kitchenPrint2;
	}

	public void setKitchenPrint2(String kitchenPrint2) {
		this.kitchenPrint2 = kitchenPrint2;
	}

	public String getKitchenPrint3() {
		return kitchenPrint3;
	}

	public void setKitchenPrint3(String kitchenPrint3) {
		this.kitchenPrint3 = kitchenPrint3;
	}

	public String getKitchenPrint4() {
		return kitchenPrint4;
	}

	public void setKitchenPrint4(String kitchenPrint4) {
		this.kitchenPrint4 = kitchenPrint4;
	}

	public String getComboMealsJson() {
		return comboMealsJson;
	}

	public void setComboMealsJson(String comboMealsJson) {
		this.comboMealsJson = comboMealsJson;
	}

	/**
	 * Starts as an AutoArrayList built for WpComboMealsEntity, so it is non-null until a caller
	 * replaces it. It is transient and is not saved with the commodity.
	 */
	public List<WpComboMealsEntity> getComboMealsList() {
		return comboMealsList;
	}

	public void setComboMealsList(List<WpComboMealsEntity> comboMealsList) {
		this.comboMealsList = comboMealsList;
	}
	
	/**
	 * Returns the stored Date object itself. Calling setTime on the result changes this entity's
	 * value.
	 */
	public Date getLastUpdateTime() {
		return lastUpdateTime;
	}

	public String getNormsJson() {
		return normsJson;
	}

	public void setNormsJson(String normsJson) {
		this.normsJson = normsJson;
	}

	public void setLastUpdateTime(Date lastUpdateTime) {
		this.lastUpdateTime = lastUpdateTime;
	}

	/**
	 * A primitive long, so it reads 0 on a new instance rather than null.
	 */
	public long getShopCartNum() {
		return shopCartNum;
	}

	public void setShopCartNum(long shopCartNum) {
		this.shopCartNum = shopCartNum;
	}

	public String getComNormName() {
		return comNormName;
	}

	public void setComNormName(String comNormName) {
		this.comNormName = comNormName;
	}
	
	

	/**
	 * Lists every declared field except isDelete, so that flag never appears in logs. It calls
	 * toString on commodityType, on every element of detailList and comboMealsList, and on norms.
	 * Nested detail entries make the text grow with each level, and the String array elements of
	 * norms print as array identities rather than their contents.
	 */
	@Override
	public String toString() {
		return "WpCommodityInfoEntity [id=" + id + ", name=" + name
				+ ", price=" + price + ", circleId=" + circleId
				+ ", selected=" + selected + ", sellerId=" + sellerId
				+ ", sequence=" + sequence + ", content=" + content
				+ ", oriPrice=" + oriPrice + ", sendTime=" + sendTime
				+ ", lastOrderTime=" + lastOrderTime + ", status=" + status
				+ ", category=" + category + ", unit=" + unit + ", sellNum="
				+ sellNum + ", presentAmount=" + presentAmount + ", style1="
				+ style1 + ", style2=" + style2 + ", define1=" + define1
				+ ", define2=" + define2 + ", define3=" + define3 + ", define4="
				+ define4 + ", barCode=" + barCode + ", stock=" + stock
				+ ", minStock=" + minStock + ", maxStock=" + maxStock
				+ ", isPoints=" + isPoints + ", vipPrice=" + vipPrice
				+ ", tradePrice=" + tradePrice + ", isDiscount=" + isDiscount
				+ ", pinyinCode=" + pinyinCode + ", costPrice=" + costPrice
				+ ", logo=" + logo + ", isTimePrice=" + isTimePrice
				+ ", image1=" + image1 + ", image2=" + image2 + ", image3="
				+ image3 + ", image4=" + image4 + ", image5=" + image5
				+ ", guaranteePeriod=" + guaranteePeriod + ", negativeStock="
				+ negativeStock + ", kitchenPrint=" + kitchenPrint
				+ ", kitchenPrint1=" + kitchenPrint1 + ", kitchenPrint2="
				+ kitchenPrint2 + ", kitchenPrint3=" + kitchenPrint3
				+ ", kitchenPrint4=" + kitchenPrint4 + ", labelPrint="
				+ labelPrint + ", commodityType=" + commodityType
				+ ", supplierId=" + supplierId + ", parentSellerId="
				+ parentSellerId + ", parentCommodityId=" + parentCommodityId
				+ ", parentCommodityTypeId=" + parentCommodityTypeId
				+ ", parentSupplierId=" + parentSupplierId + ", expectedTime="
				+ expectedTime + ", isTimecard=" + isTimecard + ", timeNum="
				+ timeNum + ", timeCommodityId=" + timeCommodityId 
				+ ", soldoutStatus=" + soldoutStatus+ ", isSupportNorms=" + isSupportNorms
				+ ", normsName1=" + normsName1 + ", normsPrice1=" + normsPrice1
				+ ", normsName2=" + normsName2 + ", normsPrice2=" + normsPrice2
				+ ", normsName3=" + normsName3 + ", normsPrice3=" + normsPrice3
				+ ", normsName4=" + normsName4 + ", normsPrice4=" + normsPrice4
				+ ", normsName5=" + normsName5 + ", normsPrice5=" + normsPrice5
				+ ", normsName6=" + normsName6 + ", normsPrice6=" + normsPrice6
				+ ", normsName7=" + normsName7 + ", normsPrice7=" + normsPrice7
				+ ", normsName8=" + normsName8 + ", normsPrice8=" + normsPrice8
				+ ", normsJson=" + normsJson + ", lastUpdateTime="
				+ lastUpdateTime + ", soldoutNum=" + soldoutNum
				+ ", detailList=" + detailList + ", goodsNumber="
				+ goodsNumber + ", stockStatus=" + stockStatus
				+ ", lossCause=" + lossCause + ", havedImport=" + havedImport
				+ ", sellerNumber=" + sellerNumber + ", timeCommodityName="
				+ timeCommodityName + ", isSpecial=" + isSpecial
				+ ", commodityTypeName=" + commodityTypeName + ", norms="
				+ norms + ", shopCartNum=" + shopCartNum + ", comNormName="
				+ comNormName + ", normsName=" + normsName + ", normsPrice="
				+ normsPrice + ", comboMealsJson=" + comboMealsJson
				+ ", specialPrice=" + specialPrice + ", specialNormsName="
				+ specialNormsName + ", comboMealsList=" + comboMealsList
				+ "]";
	}


	

}
