/*
 * Represents one node of a dhtmlx tree and builds a subtree under it from flat Object[] rows.
 * importData first creates a node for each row and indexes the nodes by id. A second pass then
 * links each node under its parent when that parent id is among the imported rows, and under this
 * node otherwise. getTreeXmlData imports the rows and then emits nested item elements recursively
 * as dhtmlx XML. toJsonMap and toJSONString give the same structure as nested maps and JSON.
 */
package com.pelronex.component.core.controls.dhtmlTree;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONAware;

/**
 * dhtmlx tree 节点：id、显示文本、是否有子节点标记（child="1" 时展开时再去服务端取子节点）、子节点。
 * JSON 输出为 dhtmlx tree JSON：{"id":..,"text":..,"child":..,"item":[...]}
 */
public class TreeDataModel implements JSONAware {

	private String id;
	private String text;
	/**
	 * When non-null, this is emitted as the child attribute or key. importData sets it to "1" on
	 * any node that receives children, and on every node when hasChild is true.
	 */
	private String child;
	private List<TreeDataModel> children = new ArrayList<TreeDataModel>();

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getChild() {
		return child;
	}

	public void setChild(String child) {
		this.child = child;
	}

	public List<TreeDataModel> getChildren() {
		return children;
	}

	public void addChild(TreeDataModel node) {
		children.add(node);
	}

	/**
	 * 由 Object[] 行数据构建本节点下的子树。
	 * 父 id 指向已导入节点的行挂在该节点下，其余挂在本节点下。
	 *
	 * @param rows Object[] 行
	 * @param idIndex id 所在下标
	 * @param parentIdIndex 父 id 所在下标
	 * @param textIndex 文本所在下标
	 * @param hasChild true 时每个导入节点都标记 child="1"（展开时动态加载子节点）
	 */
	public void importData(List rows, int idIndex, int parentIdIndex, int textIndex, boolean hasChild) {
		if (rows == null || rows.isEmpty()) {
			return;
		}
		Map<String, TreeDataModel> nodes = new HashMap<String, TreeDataModel>();
		List<TreeDataModel> ordered = new ArrayList<TreeDataModel>();
		List<String> parents = new ArrayList<String>();
		for (Object row : rows) {
			Object[] arr = (Object[]) row;
			TreeDataModel node = new TreeDataModel();
			node.setId(str(arr, idIndex));
			node.setText(str(arr, textIndex));
			if (hasChild) {
				node.setChild("1");
			}
			// A duplicate id overwrites the map entry, so the later row wins as a parent, but
			// every row still becomes its own node.
			nodes.put(node.getId(), node);
			ordered.add(node);
			parents.add(str(arr, parentIdIndex));
		}
		// Linking starts only after all nodes exist, so a child row may come before its parent
		// row.
		for (int i = 0; i < ordered.size(); i++) {
			TreeDataModel node = ordered.get(i);
			TreeDataModel parent = nodes.get(parents.get(i));
			// A row whose parent id is its own id, or is not among the rows, is attached to this
			// node as a top-level item. For example, rows (1,null,A) and (2,1,B) put B under A and
			// A under this node.
			if (parent != null && parent != node) {
				parent.addChild(node);
				parent.setChild("1");
			} else {
				addChild(node);
			}
		}
	}

	/**
	 * 导入行数据并返回 dhtmlx tree XML：&lt;tree id="本节点id"&gt;&lt;item .../&gt;&lt;/tree&gt;
	 */
	public String getTreeXmlData(List rows, int idIndex, int parentIdIndex, int textIndex, boolean hasChild) {
		importData(rows, idIndex, parentIdIndex, textIndex, hasChild);
		StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
		// The tree's root id defaults to "0" when this node has no id.
		xml.append("<tree id=\"").append(escape(id == null ? "0" : id)).append("\">");
		for (TreeDataModel node : children) {
			node.appendXml(xml);
		}
		xml.append("</tree>");
		return xml.toString();
	}

	private void appendXml(StringBuilder xml) {
		xml.append("<item id=\"").append(escape(id)).append("\" text=\"").append(escape(text)).append("\"");
		if (child != null) {
			xml.append(" child=\"").append(escape(child)).append("\"");
		}
		if (children.isEmpty()) {
			xml.append("/>");
			return;
		}
		xml.append(">");
		for (TreeDataModel node : children) {
			node.appendXml(xml);
		}
		xml.append("</item>");
	}

	/** dhtmlx tree JSON 结构 */
	public Map<String, Object> toJsonMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("id", id);
		if (text != null) {
			map.put("text", text);
		}
		if (child != null) {
			map.put("child", child);
		}
		if (!children.isEmpty()) {
			List<Map<String, Object>> items = new ArrayList<Map<String, Object>>();
			for (TreeDataModel node : children) {
				items.add(node.toJsonMap());
			}
			map.put("item", items);
		}
		return map;
	}

	public String toJSONString() {
		return JSON.toJSONString(toJsonMap());
	}

	private static String str(Object[] arr, int index) {
		// A negative or out-of-range index, or a null cell, yields null, so a missing text column
		// gives null text.
		if (index < 0 || index >= arr.length || arr[index] == null) {
			return null;
		}
		return arr[index].toString();
	}

	/**
	 * Escapes the five XML special characters so values fit inside quoted attributes. Null becomes
	 * an empty string.
	 */
	private static String escape(String s) {
		if (s == null) {
			return "";
		}
		StringBuilder sb = new StringBuilder(s.length());
		for (char c : s.toCharArray()) {
			switch (c) {
			case '&': sb.append("&amp;"); break;
			case '<': sb.append("&lt;"); break;
			case '>': sb.append("&gt;"); break;
			case '"': sb.append("&quot;"); break;
			case '\'': sb.append("&apos;"); break;
			default: sb.append(c);
			}
		}
		return sb.toString();
	}
}
