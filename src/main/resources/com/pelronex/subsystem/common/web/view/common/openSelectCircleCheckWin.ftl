<#ftl output_format="HTML">
<#-- 商圈选择窗口（多选）。本仓库没有商圈列表接口，这里只收集商圈 ID（逗号分隔）交给打开本窗口的页面的 onSelect(ids) -->
<!DOCTYPE html>
<html>
<head>
<meta charset="UTF-8">
<title>选择商圈</title>
</head>
<body>
<h3>选择商圈</h3>
<form onsubmit="return confirmPick();">
商圈ID（多个用逗号分隔） <input id="circleIds" name="circleIds" size="60">
<button type="submit">确定</button>
</form>
<div>已选：<span id="picked"></span></div>
<script>
function confirmPick() {
	var raw = document.getElementById('circleIds').value.split(','), ids = [];
	for (var i = 0; i < raw.length; i++) {
		var id = raw[i].replace(/^\s+|\s+$/g, '');
		if (id) ids.push(id);
	}
	var w = window.opener || (window.parent !== window ? window.parent : null);
	if (w && typeof w.onSelect === 'function') { w.onSelect(ids); if (window.opener) window.close(); }
	document.getElementById('picked').textContent = ids.join(',');
	return false;
}
</script>
</body>
</html>
