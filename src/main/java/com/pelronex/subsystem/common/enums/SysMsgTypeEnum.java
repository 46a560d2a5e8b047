/*
 * Maps each message type to an integer code and a display label. getNameByType and getByType scan
 * values() in order and return null when no constant has the code. getMap builds a new HashMap on
 * every call.
 */
package com.pelronex.subsystem.common.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * 消息公告类型枚举类
 */
public enum SysMsgTypeEnum {
	
	
	
	
	MESSAGE(1, "普通消息"),MAINTAIN(2, "维护消息"),CUSTOM(3, "自定义消息");

    private int    type;
    private String name;
    
    
    public int getType() {
		return type;
	}


	public String getName() {
		return name;
	}
	
	
    SysMsgTypeEnum(int type, String name) {
        this.type = type;
        this.name = name;
    }


	public static String getNameByType(int type) {
		for (SysMsgTypeEnum em : SysMsgTypeEnum.values()) {
			if (em.getType() == type) {
				return em.getName();
			}
		}
		return null;
	}
	
	
	public static SysMsgTypeEnum getByType(int type) {
		for (SysMsgTypeEnum em : SysMsgTypeEnum.values()) {
			if (em.getType() == type) {
				return em;
			}
		}
		return null;
	}
	
	/**
	 * Keys are the codes as strings, so MAINTAIN is stored under "2" and callers must look up "2",
	 * not the int 2.
	 */
	public static Map<String,String> getMap(){
		SysMsgTypeEnum[] enums = SysMsgTypeEnum.values();
		Map<String,String> map = new HashMap<String,String>();
		for (SysMsgTypeEnum em : enums) {
			map.put(String.valueOf(em.getType()), em.getName());
		}
		return map;
	}
	
    
}
