<#ftl output_format="HTML">
<#-- 商家投诉：type=1、sellerId、seller（WpSeller，可能为空）、filePath（WEB_URL/file/dPoints?fileName=，拼商家 logo 文件名） -->
<!DOCTYPE html>
<html>
<head>
<meta charset="UTF-8">
<title>商家投诉</title>
</head>
<body>
<h3>商家投诉</h3>
<#if seller??>
<p>商家：${seller.ename!}<#if (seller.logo!"") != ""> <img src="${filePath!}${seller.logo}" alt="logo" height="48"></#if></p>
<#else>
<p>商家：${sellerId!}</p>
</#if>
<form method="post" action="${rc.contextPath}/common/wpinformation/saveInformation">
<input type="hidden" name="type" value="${type!}">
<input type="hidden" name="sellerId" value="${sellerId!}">
<p>会员ID <input name="customerId"></p>
<p>标题 <input name="title" size="40"></p>
<p>投诉内容<br><textarea name="content" rows="6" cols="60"></textarea></p>
<p><button type="submit">提交</button></p>
</form>
</body>
</html>
