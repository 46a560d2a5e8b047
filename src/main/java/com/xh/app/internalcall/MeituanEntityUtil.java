/*
 * Reads Hibernate mapping metadata for entity classes, namely the table name, primary key and the
 * column behind a property, and fills a bean from a map by calling its setters through reflection.
 * The metadata getters all go through getPersistentClass. That method takes the class lock and
 * asks a static AnnotationConfiguration for the class mapping; the configuration is built on first
 * use and then reused. populate works on its own: for each setter it finds the map entry by the
 * setter's property name, converts the value to the setter's parameter type and invokes the
 * setter.
 */
package com.xh.app.internalcall;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;

import org.hibernate.cfg.AnnotationConfiguration;
import org.hibernate.mapping.Column;
import org.hibernate.mapping.PersistentClass;
import org.hibernate.mapping.PrimaryKey;
import org.hibernate.mapping.Property;

public class MeituanEntityUtil {
	/**
	 * Shared by all callers; it stays null until the first getHibernateConf call and is then
	 * reused for the life of the class.
	 */
	private static AnnotationConfiguration hibernateConf;

	/***
	 * Description:获取 Hibernate配置<br>
	 *
	 */
	private static AnnotationConfiguration getHibernateConf(){
		// This check runs inside the synchronized block of getPersistentClass, the only caller
		// shown. A session factory is built from applicationContext.xml, but only the
		// configuration is kept and returned.
		if(hibernateConf==null){
			hibernateConf=new AnnotationConfiguration();
			hibernateConf.configure("applicationContext.xml").buildSessionFactory();
		}
		return hibernateConf;
	}
	
	/***
	 * Description:<br>
	 * 获取类 mapping 对象
	 * @param clazz 类
	 * @return PersistentClass
	 */
	private static PersistentClass getPersistentClass(Class<?> clazz){
		synchronized(MeituanEntityUtil.class){
			// The mapping is looked up by the fully qualified class name, so the entity's mapping
			// must be registered under exactly that name.
			PersistentClass pc = getHibernateConf().getClassMapping(clazz.getName());
			if(pc==null){
				pc = getHibernateConf().getClassMapping(clazz.getName());
			}
			return pc;
		}
	}
	/***
	 * Description:<br>
	 * 获取类对应的表名
	 * @param clazz 类
	 * @return String
	 */
	public static String getTableName(Class<?> clazz){
		return getPersistentClass(clazz).getTable().getName();
	}
	/***
	 * Description:<br>
	 * 获取类对应的主键列
	 * @param clazz 类<br>
	 * @return String 
	 */
	public static String getPrimaryKey(Class<?> clazz){
		// Only the first key column is returned, so for a composite key the other columns are
		// ignored.
		return getPrimaryKeys(clazz).getColumn(0).getName();
	}
	/****
	 * Description:<br>
	 * 获取主键
	 * @param clazz 类
	 * @return PrimaryKey
	 */
	public static PrimaryKey getPrimaryKeys(Class<?> clazz){
		return getPersistentClass(clazz).getTable().getPrimaryKey();
	}

	/****
	 * Description:<br>
	 * 获取类和属性的列别名
	 * @param clazz 类
	 * @param propertyName 属性名
	 * @return　String
	 */
	public static String getColumnName(Class<?> clazz,String propertyName){
		PersistentClass persistentClass=getPersistentClass(clazz);
		Property property=persistentClass.getProperty(propertyName);
		// If the property maps to several columns, the first one is returned; if it maps to none,
		// the result is null.
		Iterator<?> it=property.getColumnIterator();
		if(it.hasNext()){
			Column column=(Column)it.next();
			return column.getName();
		}
		return null;
	}
	
    public static String filterEmoji(String source) {
        // Null and empty strings are returned as they are; any other string goes through
        // replaceAll, which treats the first argument as a regex.
        if(source !=null && source.length() > 0){
        	 return source.replaceAll("", "");  
        }
        else{
           return source;
        } 
    }  
	
	/**
    	 * 根据反射将map中值装入java bean中
    	 * @param bean  根据map填充的java bean
    	 * @param paramsMap map
    	 */
    	public static void populate(Object bean, Map paramsMap){
    		// getDeclaredMethods sees only methods declared on the bean's own class, so setters
    		// inherited from a superclass are not filled.
    		Class clazz = bean.getClass();
    		Method[] ms = clazz.getDeclaredMethods();
    		Object value = null;
    		for(Method m : ms){
    			String mname = m.getName();
    			if(mname.startsWith("set")){
    				try{
    				// The property name is the setter name minus "set" with its first letter
    				// lowercased, e.g. "setUserName" gives 'u' + "serName" = "userName". That name
    				// is the map key that is read.
    				String field = mname.toLowerCase().charAt(3) + mname.substring(4, mname.length());
        			   	value =paramsMap.get(field);
        			   	// The type is matched by its fully qualified name, so a primitive
        			   	// parameter such as "int" matches none of the wrapper branches and falls
        			   	// to the final else.
        			   	String fieldType =m.getParameterTypes()[0].getName();
            			if(m!=null && value!=null){
            				if(java.lang.String.class.getName().equals(fieldType)){
            					// The literal "undefined" is skipped, so the field keeps its
            					// current value.
            					if("undefined".equals(value)){
            					}else{
            						m.invoke(bean, filterEmoji(new String(value.toString().getBytes("utf-8"),"utf-8")));
                				}
            				}else if(java.lang.Integer.class.getName().equals(fieldType)){
            					// A value that is already an Integer is passed straight through.
            					// An empty or "undefined" value is skipped. Anything else is
            					// parsed from its string form, e.g. "42" gives 42, while "4.2"
            					// throws NumberFormatException, which the catch below prints.
            					if(value instanceof Integer){
            						m.invoke(bean,value);
            					}else if("".equals(String.valueOf(value)) || ("undefined").equals(String.valueOf(value))){
            					}else
        							m.invoke(bean, Integer.valueOf(String.valueOf(value)));
            				}else if(java.lang.Long.class.getName().equals(fieldType)){
            					if(value instanceof Long){
            						m.invoke(bean,value);
            					}else if("".equals(String.valueOf(value)) || ("undefined").equals(String.valueOf(value))){
            					}else
            						m.invoke(bean, Long.valueOf(String.valueOf(value)));
            					
            				}else if(java.lang.Short.class.getName().equals(fieldType)){
            					if(value instanceof Short){
            						m.invoke(bean,value);
            					}else if("".equals(String.valueOf(value)) || ("undefined").equals(String.valueOf(value))){
            					}else
            						m.invoke(bean, Short.valueOf(String.valueOf(value)));
            				}else if(java.lang.Float.class.getName().equals(fieldType)){
            					if(value instanceof Float){
            						m.invoke(bean,value);
            					}else if("".equals(String.valueOf(value)) || ("undefined").equals(String.valueOf(value))){
            					}else
            						m.invoke(bean, Float.valueOf(String.valueOf(value)));
            				}else if(java.lang.Double.class.getName().equals(fieldType)){
            					if(value instanceof Double){
            						m.invoke(bean,value);
            					}else if("".equals(String.valueOf(value)) || ("undefined").equals(String.valueOf(value))){
            					}else
            						m.invoke(bean, Double.valueOf(String.valueOf(value)));
            				}else if(java.math.BigDecimal.class.getName().equals(fieldType)){
            					// Non-BigDecimal values go through double first, so "0.1" becomes
            					// new BigDecimal(0.1), which holds the exact binary value
            					// 0.1000000000000000055511151231257827... and not 0.1.
            					if(value instanceof BigDecimal){
            						m.invoke(bean,value);
            					}else if("".equals(String.valueOf(value)) || ("undefined").equals(String.valueOf(value))){
            					}else
            						m.invoke(bean, new BigDecimal(Double.valueOf(String.valueOf(value))));
            				}else if(java.util.Date.class.getName().equals(fieldType)){
            					if(value instanceof Date){
            						m.invoke(bean,value);
            					}else if("".equals(String.valueOf(value)) || ("undefined").equals(String.valueOf(value))){
            					}else{
            						// 值为秒级时间戳
            						String str = String.valueOf(value);
                        			Calendar calendar = Calendar.getInstance();
                        			// The value is read as seconds and scaled to milliseconds,
                        			// e.g. "60" gives 60000 ms, one minute after the epoch.
                        			calendar.setTimeInMillis(Long.valueOf(str) * 1000L);
                        			m.invoke(bean, calendar.getTime());
            					}
            				}else{
            					System.out.println("===================mname=====================" + mname);
            					System.out.println("===================fieldType=====================" + fieldType);
            					// Any other type gets the raw map value. If its type does not fit
            					// the setter, invoke throws IllegalArgumentException, which is
            					// caught below.
            					m.invoke(bean, value);
            				}
            			}
            		        }catch(Exception e){
                			// Each setter has its own try, so one failing conversion is printed
                			// and the remaining setters are still tried.
                			e.printStackTrace();
                		}
    			}
    		}
    	}
	

}
