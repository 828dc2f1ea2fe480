// A chart's text as a PNG (a data URL), a line a row: both chart pages hand it to the app's bridge.
function picture(text) {
  var rows = text.split('\n');
  var canvas = document.createElement('canvas');
  var g = canvas.getContext('2d');
  g.font = '16px sans-serif';
  var width = 1;
  for (var i = 0; i < rows.length; i++) { width = Math.max(width, g.measureText(rows[i]).width); }
  canvas.width = width + 20;
  canvas.height = rows.length * 22 + 10;
  g.fillStyle = '#fff';
  g.fillRect(0, 0, canvas.width, canvas.height);
  g.fillStyle = '#000';
  g.font = '16px sans-serif';
  for (var j = 0; j < rows.length; j++) { g.fillText(rows[j], 10, 22 * (j + 1)); }
  return canvas.toDataURL('image/png');
}
