<#ftl output_format="HTML">
<#-- 信息列表：customerId；数据来自 informationList（类型 1 商家投诉 / 2 申请商圈 / 3 商家提现 / 4 认领申请） -->
<!DOCTYPE html>
<html>
<head>
<meta charset="UTF-8">
<title>信息管理</title>
</head>
<body>
<h3>信息管理</h3>
<#if (customerId!"") != "">
<p>会员ID：${customerId}</p>
</#if>
<form id="searchForm" onsubmit="return query(0);">
类型 <select name="type">
	<option value="">全部</option>
	<option value="1">商家投诉</option>
	<option value="2">申请商圈</option>
	<option value="3">商家提现</option>
	<option value="4">认领申请</option>
</select>
标题 <input name="title"> 内容 <input name="content">
<button type="submit">查询</button>
</form>
<p>
<a href="${rc.contextPath}/common/wpinformation/editInformation">新增</a>
<button type="button" onclick="removeChecked()">删除选中</button>
</p>
<table border="1" cellspacing="0" cellpadding="3">
<thead><tr><th></th><th>类型</th><th>标题</th><th>内容</th><th>商家</th><th>创建时间</th><th></th></tr></thead>
<tbody id="rows"></tbody>
</table>
<div><button type="button" onclick="page(-1)">上一页</button> <button type="button" onclick="page(1)">下一页</button> <span id="msg"></span></div>
<script>
var BASE = '${rc.contextPath}/common/wpinformation/';
var COLUMNS = ['type', 'title', 'content', 'sellerName', 'createTime'];
var PAGE = 20, pos = 0, total = 0;
function post(url, params, done) {
	var xhr = new XMLHttpRequest();
	xhr.open('POST', url);
	xhr.setRequestHeader('Content-Type', 'application/x-www-form-urlencoded;charset=UTF-8');
	xhr.onload = function () {
		if (xhr.status != 200) { document.getElementById('msg').textContent = '请求失败：HTTP ' + xhr.status; return; }
		done(JSON.parse(xhr.responseText));
	};
	xhr.send(params.join('&'));
}
function query(start) {
	var form = document.getElementById('searchForm'), params = [];
	for (var i = 0; i < form.elements.length; i++) {
		var el = form.elements[i];
		if (el.name) params.push(encodeURIComponent(el.name) + '=' + encodeURIComponent(el.value));
	}
	params.push('columns=' + encodeURIComponent(COLUMNS.join(',')), 'posStart=' + start, 'count=' + PAGE);
	post(BASE + 'informationList', params, function (res) {
		var grid = res.grid, body = document.getElementById('rows');
		pos = grid.pos; total = grid.total_count;
		body.innerHTML = '';
		for (var r = 0; r < grid.rows.length; r++) {
			var row = grid.rows[r], tr = document.createElement('tr'), td = document.createElement('td');
			var box = document.createElement('input');
			box.type = 'checkbox'; box.name = 'pick'; box.value = row.id;
			td.appendChild(box); tr.appendChild(td);
			for (var c = 0; c < row.data.length; c++) {
				var cell = document.createElement('td'); cell.textContent = row.data[c]; tr.appendChild(cell);
			}
			var op = document.createElement('td'), a = document.createElement('a');
			a.href = BASE + 'editInformation?id=' + encodeURIComponent(row.id); a.textContent = '编辑';
			op.appendChild(a); tr.appendChild(op);
			body.appendChild(tr);
		}
		document.getElementById('msg').textContent = '共 ' + total + ' 条，第 ' + (grid.rows.length ? pos + 1 : 0) + '-' + (pos + grid.rows.length) + ' 条';
	});
	return false;
}
function page(step) {
	var start = pos + step * PAGE;
	if (start < 0 || start >= total) return;
	query(start);
}
function removeChecked() {
	var boxes = document.getElementsByName('pick'), ids = [];
	for (var i = 0; i < boxes.length; i++) if (boxes[i].checked) ids.push(boxes[i].value);
	if (!ids.length || !confirm('删除选中的 ' + ids.length + ' 条？')) return;
	post(BASE + 'deleteInformation', ['ids=' + encodeURIComponent(ids.join(','))], function () { query(pos); });
}
query(0);
</script>
</body>
</html>
