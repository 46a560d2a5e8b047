<#ftl output_format="HTML">
<#-- 申请商圈：type=2、sellerId、seller（WpSeller，可能为空） -->
<!DOCTYPE html>
<html>
<head>
<meta charset="UTF-8">
<title>申请商圈</title>
</head>
<body>
<h3>申请商圈</h3>
<p>商家：<#if seller??>${seller.ename!}<#else>${sellerId!}</#if></p>
<form method="post" action="${rc.contextPath}/common/wpinformation/saveInformation">
<input type="hidden" name="type" value="${type!}">
<input type="hidden" name="sellerId" value="${sellerId!}">
<p>会员ID <input name="customerId"></p>
<p>申请商圈 <input name="title" size="40"></p>
<p>申请说明<br><textarea name="content" rows="6" cols="60"></textarea></p>
<p><button type="submit">提交</button></p>
</form>
</body>
</html>
