/*
 * Maps fixed string codes to display labels for several independent categories, each an enum whose
 * constants carry a code and a label. Five of the six enums offer a static getNameByCode that
 * scans the constants and returns the label of the first one whose code equals the argument, or a
 * fixed fallback label if none matches. The enums share no state and need no setup.
 * CONTRACT_STAUTS is the one enum without codes, so its constants are identified only by name or
 * ordinal.
 */
package com.pelronex.util;

import java.util.EnumSet;
import java.util.Iterator;

public class Code {

	/**
	 * Codes are 1, 2, 3 and 9, so a value such as "4" falls through to the fallback label.
	 */
	public enum JOB_STAUTS_CODE {
		报名中("1","报名中"),
		已结束("2","已结束"),
		已报满("3","已报满"),
		已删除("9","已删除");

		public String getCode() {
			return code;
		}

		public String getName() {
			return name;
		}

		private final String code;
		private final String name;

		private JOB_STAUTS_CODE(String code, String name) {
			this.code  = code;
			this.name  = name;
		}
		
		/**
		 * Scans EnumSet.allOf, which iterates in ordinal order, so if two constants ever shared a
		 * code the earlier one would win. Matching is exact String equality, so "01" or " 1" does
		 * not match "1". A null argument matches nothing and returns the fallback without
		 * throwing, because equals is called on the stored code.
		 */
		public static final String getNameByCode(String trans_code_param){
			EnumSet<JOB_STAUTS_CODE> trans_code = EnumSet.allOf(JOB_STAUTS_CODE.class);
			Iterator<JOB_STAUTS_CODE> iterator = trans_code.iterator();
			while (iterator.hasNext()) {
				JOB_STAUTS_CODE element = (JOB_STAUTS_CODE) iterator.next();
				if( element.getCode().equals(trans_code_param) ){
					return element.getName();
				}
			}
			// Returned for both null and unrecognised input, so a caller cannot tell these apart
			// by the result.
			return  "未知类型";
		}

	}
	/**
	 * Codes run from 1 to 5 with no gaps.
	 */
	public enum JOB_SETTLMETHOD_CODE {
		完工结算("1","完工结算"),
		日结("2","日结"),
		周结("3","周结"),
		月结("4","月结"),
		实时结算("5","实时结算");
		
		
		public String getCode() {
			return code;
		}

		public String getName() {
			return name;
		}

		private final String code;
		private final String name;

		private JOB_SETTLMETHOD_CODE(String code, String name) {
			this.code  = code;
			this.name  = name;
		}
		
		public static final String getNameByCode(String trans_code_param){
			EnumSet<JOB_SETTLMETHOD_CODE> trans_code = EnumSet.allOf(JOB_SETTLMETHOD_CODE.class);
			Iterator<JOB_SETTLMETHOD_CODE> iterator = trans_code.iterator();
			while (iterator.hasNext()) {
				JOB_SETTLMETHOD_CODE element = (JOB_SETTLMETHOD_CODE) iterator.next();
				if( element.getCode().equals(trans_code_param) ){
					return element.getName();
				}
			}
			return  "未知类型";
		}

	}
	
	/**
	 * Codes here start at 0, so "0" is valid and maps to the first constant.
	 */
	public enum CONSTRACT_STAUTS_CODE {
		待审核("0","待审核"),
		待收货("1","待收货"),
		被驳回("2","被驳回"),
		待受理("3","待受理"),
		待签约("4","待签约"),
		不受理("5","不受理"),
		签收无效("6","签收无效"),
		签收完成("7","签收完成"),
		待确认("8","待确认"),
		已取消("9","已取消");
		
		
		public String getCode() {
			return code;
		}

		public String getName() {
			return name;
		}

		private final String code;
		private final String name;

		private CONSTRACT_STAUTS_CODE(String code, String name) {
			this.code  = code;
			this.name  = name;
		}
		
		public static final String getNameByCode(String trans_code_param){
			EnumSet<CONSTRACT_STAUTS_CODE> trans_code = EnumSet.allOf(CONSTRACT_STAUTS_CODE.class);
			Iterator<CONSTRACT_STAUTS_CODE> iterator = trans_code.iterator();
			while (iterator.hasNext()) {
				CONSTRACT_STAUTS_CODE element = (CONSTRACT_STAUTS_CODE) iterator.next();
				if( element.getCode().equals(trans_code_param) ){
					return element.getName();
				}
			}
			return  "未知类型";
		}

	}
	
    /**
     * With no code or label, a constant is identified only by name() or ordinal(), and reordering
     * the list changes the ordinals.
     */
    public enum CONTRACT_STAUTS { //协议工单不同状态所属的对应的状态码
    	
        Approval_Pending,
        Approval_Success,
        Approval_Failure,
        Accept_Pending,
        Singing_Pending,
        Contract_Cancel;
    }
    
    /**
     * Codes reach two digits ("10", "11"), and the label for code "3" differs from the constant's
     * identifier, so getName() and name() are not interchangeable here.
     */
    public enum UPLOAD_FILEuff3fTYPE {          //上传文件类型
        身份证正面("1","身份证正面"),
        身份证背面("2","身份证背面"),
        学信网截图("3","学信网学籍信息"),
        学生证正面("4","学生证正面"),
        学生证背面("5","学生证背面"),
        学生证与身份证合照("6","学生证与身份证合照"),
        录取通知书("7","录取通知书"),
        缴费凭证("8","缴费凭证"),
        在校凭证("9","在校凭证"),
        教务系统截图("10","教务系统截图"),
        学生卡("11","学生卡");
        
        private final String code;
        private final String name;


        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        private UPLOAD_FILEuff3fTYPE(String code, String name) {
            this.code  = code;
            this.name  = name;
        }
        
        public static final String getNameByCode(String trans_code_param){
            EnumSet<UPLOAD_FILEuff3fTYPE> trans_code = EnumSet.allOf(UPLOAD_FILEuff3fTYPE.class);
            Iterator<UPLOAD_FILEuff3fTYPE> iterator = trans_code.iterator();
            while (iterator.hasNext()) {
            	UPLOAD_FILEuff3fTYPE element = (UPLOAD_FILEuff3fTYPE) iterator.next();
                if( element.getCode().equals(trans_code_param) ){
                    return element.getName();
                }
            }
            return  "未知类型";
        }

    }
    
    /**
     * Not every code is a digit: "a" follows "9", and matching is case-sensitive, so "A" is not
     * recognised.
     */
    public enum REPAYMENT_MODE_BANK {          //还款方式
    	利随本清("1","利随本清"),
    	按期付息("2","按期付息"),
    	按月等额本息("3","按月等额本息"),
    	按月等额本金("4","按月等额本金"),
    	每月付息("9","每月付息，每三个月还本金"),
    	前三个月付息("a","前三个月付息，以后每个月等额本息");
    	
    	public String getCode() {
    		return code;
    	}
    	
    	public String getName() {
    		return name;
    	}
    	
    	private final String code;
    	private final String name;
    	
    	private REPAYMENT_MODE_BANK(String code, String name) {
    		this.code  = code;
    		this.name  = name;
    	}
    	
    	public static final String getNameByCode(String trans_code_param){
    		EnumSet<REPAYMENT_MODE_BANK> trans_code = EnumSet.allOf(REPAYMENT_MODE_BANK.class);
    		Iterator<REPAYMENT_MODE_BANK> iterator = trans_code.iterator();
    		while (iterator.hasNext()) {
    			REPAYMENT_MODE_BANK element = (REPAYMENT_MODE_BANK) iterator.next();
    			if( element.getCode().equals(trans_code_param) ){
    				return element.getName();
    			}
    		}
    		// This fallback label differs from the one the other lookups use, so any check against
    		// a fallback result must use this enum's own string.
    		return  "未知方式";
    	}
    	
    }

}
