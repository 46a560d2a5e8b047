<#ftl output_format="HTML">
<#-- 会员选择窗口（多选）：opt；数据来自 customerList -->
<!DOCTYPE html>
<html>
<head>
<meta charset="UTF-8">
<title>选择会员（多选）</title>
</head>
<body>
<h3>选择会员（多选）</h3>
<form id="searchForm" onsubmit="return query(0);">
<input type="hidden" name="opt" value="${opt!}">
姓名/单位 <input name="name"> 手机 <input name="mobile"> 证件号 <input name="identity"> 驾驶证号 <input name="driveId">
<button type="submit">查询</button>
</form>
<table border="1" cellspacing="0" cellpadding="3">
<thead><tr><th></th><th>ID</th><th>姓名</th><th>手机</th><th>证件号</th><th>驾驶证号</th><th>单位</th></tr></thead>
<tbody id="rows"></tbody>
</table>
<div><button type="button" onclick="page(-1)">上一页</button> <button type="button" onclick="page(1)">下一页</button> <span id="msg"></span></div>
<div><button type="button" onclick="confirmPick()">确定</button> 已选：<span id="picked"></span></div>
<script>
var LIST_URL = '${rc.contextPath}/customer/common/customerList';
var COLUMNS = ['id', 'name', 'mobile', 'identity', 'driveId', 'company'];
var MULTI = true;
</script>
<script>
// 读取 dhtmlx grid JSON（{"grid":{"total_count","pos","rows":[{"id","data"}]}}）并填表
var PAGE = 20, pos = 0, total = 0, current = {};
function query(start) {
	var form = document.getElementById('searchForm'), params = [];
	for (var i = 0; i < form.elements.length; i++) {
		var el = form.elements[i];
		if (el.name) params.push(encodeURIComponent(el.name) + '=' + encodeURIComponent(el.value));
	}
	params.push('columns=' + encodeURIComponent(COLUMNS.join(',')));
	params.push('posStart=' + start, 'count=' + PAGE);
	var xhr = new XMLHttpRequest();
	xhr.open('POST', LIST_URL);
	xhr.setRequestHeader('Content-Type', 'application/x-www-form-urlencoded;charset=UTF-8');
	xhr.onload = function () {
		var msg = document.getElementById('msg');
		if (xhr.status != 200) { msg.textContent = '查询失败：HTTP ' + xhr.status; return; }
		var grid = JSON.parse(xhr.responseText).grid;
		pos = grid.pos; total = grid.total_count; current = {};
		var body = document.getElementById('rows');
		body.innerHTML = '';
		for (var r = 0; r < grid.rows.length; r++) {
			var row = grid.rows[r], tr = document.createElement('tr'), td = document.createElement('td');
			var box = document.createElement('input');
			box.type = MULTI ? 'checkbox' : 'radio'; box.name = 'pick'; box.value = row.id;
			td.appendChild(box); tr.appendChild(td);
			var item = {};
			for (var c = 0; c < COLUMNS.length; c++) {
				item[COLUMNS[c]] = row.data[c];
				var cell = document.createElement('td'); cell.textContent = row.data[c]; tr.appendChild(cell);
			}
			current[row.id] = item;
			body.appendChild(tr);
		}
		msg.textContent = '共 ' + total + ' 条，第 ' + (grid.rows.length ? pos + 1 : 0) + '-' + (pos + grid.rows.length) + ' 条';
	};
	xhr.send(params.join('&'));
	return false;
}
function page(step) {
	var start = pos + step * PAGE;
	if (start < 0 || start >= total) return;
	query(start);
}
// 把选中的行交给打开本窗口的页面：window.opener / window.parent 的 onSelect(rows)
function confirmPick() {
	var boxes = document.getElementsByName('pick'), picked = [];
	for (var i = 0; i < boxes.length; i++) if (boxes[i].checked) picked.push(current[boxes[i].value]);
	var w = window.opener || (window.parent !== window ? window.parent : null);
	if (w && typeof w.onSelect === 'function') { w.onSelect(picked); if (window.opener) window.close(); }
	document.getElementById('picked').textContent = JSON.stringify(picked);
}
query(0);
</script>
</body>
</html>
