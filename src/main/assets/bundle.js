// The consent screen: lists the tracker categories of trackers.json with a switch each, and hands
// the choice to the app through window.nativeObj (whose functions the app binds on page load).
window.nativeObj = window.nativeObj || {};
(function () {
  var categories = [];   // {name, value, domains: [..]}

  function render(webPrefs) {
    var main = document.getElementById('categories');
    main.innerHTML = '';
    categories.forEach(function (cat, i) {
      var stored = webPrefs && webPrefs[cat.name];
      var on = cat.required || !stored || (stored.domains || []).some(function (d) {
        return Object.keys(d).some(function (k) { return d[k] !== '0' && d[k] !== ''; });
      });
      var row = document.createElement('label');
      row.className = 'category';
      row.innerHTML = '<span></span><input type="checkbox" id="cat' + i + '">';
      row.firstChild.textContent = cat.name + ' (' + cat.domains.length + ')';
      row.lastChild.checked = on;
      row.lastChild.disabled = !!cat.required;
      main.appendChild(row);
    });
  }

  function save(all) {
    var consents = {}, web = {}, consented = [], gtag = {};
    categories.forEach(function (cat, i) {
      var on = cat.required || (!all && document.getElementById('cat' + i).checked);
      var value = on ? '1' : '0';
      web[cat.name] = {value: cat.value, domains: cat.domains.map(function (d) { var m = {}; m[d] = value; return m; })};
      cat.domains.forEach(function (d) { consents[d] = value; });
      if (on) consented.push(cat.value);
      if (cat.gtag) cat.gtag.forEach(function (g) { gtag[g] = on; });
    });
    var script = 'window.consentDecision = ' + JSON.stringify(consents) + ';';
    window.nativeObj.saveWebConsent(JSON.stringify(web), script);
    if (Object.keys(gtag).length) window.nativeObj.saveGTag(JSON.stringify(gtag));
    window.nativeObj.saveReport(JSON.stringify(consented), script);
    window.nativeObj.saveConsent(JSON.stringify(consents));
  }

  // Called by the app once the page has loaded: stored values, stored categories, language, and
  // whether this is a repeat prompt.
  window.loadConsentData = function (consentPrefs, webPrefs, languageKey, showPopup) {
    document.documentElement.lang = languageKey || 'en';
    document.getElementById('popup-message').hidden = !showPopup;
    fetch('trackers.json').then(function (r) { return r.json(); }).then(function (trackers) {
      categories = (trackers.categories || []).map(function (c) {
        var domains = [];
        (trackers.vendors || []).forEach(function (v) {
          (v.trackers || []).forEach(function (t) { if (String(t.category) === String(c.value)) domains.push(t.domain); });
        });
        return {name: c.name, value: String(c.value), required: !!c.required, gtag: c.gtag, domains: domains};
      });
      render(webPrefs);
      document.getElementById('save').onclick = function () { save(false); };
      document.getElementById('reject').onclick = function () { save(true); };
      window.nativeObj.consentUIReady();
    });
    return true;
  };
  window.loadIABConsent = window.loadConsentData;
})();
