// The order pages' script (my_order: orders sold, my_invite: orders bought): the user, the list, log out.
function $(id) { return document.getElementById(id); }
function showUser(u) {
  if (!u) { return; }
  $('user_name').textContent = u.nick_name || '未设置昵称';
  $('user_code').textContent = u.code || u.id || '-';
}
$('btn_logout').onclick = function () {
  if (window.api) { api.accessNative({name: 'logout', extra: {}}); }
};
// the page's order_list names the filter (data-filter), the other side (data-who, data-label) and
// holds the text shown when there are no orders
var box = $('order_list'), emptyText = box.textContent;
function showOrders(ret) {
  var list = (ret && ret.ret && ret.ret.data) || [];
  box.innerHTML = '';
  box.className = list.length ? '' : 'empty';
  if (!list.length) { box.textContent = emptyText; return; }
  list.forEach(function (o) {
    var row = document.createElement('div'), game = o.player_game && o.player_game.game;
    row.className = 'order';
    row.innerHTML = '<div></div><div></div><span></span>';
    row.children[0].textContent = box.dataset.label + '：' + ((o[box.dataset.who] && o[box.dataset.who].nick_name) || '-') + '　' + (game ? game.name : '');
    row.children[1].textContent = '金额：' + o.total_b_value + '币　' + o.service_status_str;
    row.children[2].textContent = o.created_at;
    box.appendChild(row);
  });
}
window.apiready = function () {
  api.accessNative({name: 'ReadUserDefaults', extra: {}}, function (ret) {
    showUser(ret);
    if (ret) {
      var values = {};
      values[box.dataset.filter] = ret.id;
      api.ajax({url: 'https://server.app.example/api/gameOrder/getListByCon', method: 'get', data: {values: values}},
        function (ret) { showOrders(ret); });
    }
  });
  api.addEventListener({name: 'ReadUserDefaults'}, function (ret) { showUser(ret.value); });
};
