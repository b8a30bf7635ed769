// The page's IAB TCF API in its plainest form: __tcfapi keeps the TC data the app's stored TC
// string gives (none here: no TCF encoder ships) and tells listeners of it; loadTCFAPI runs its
// callback once the API is there.
(function () {
  var listeners = [];
  var tcData = {tcString: '', cmpId: 0, cmpVersion: 1, tcfPolicyVersion: 5, gdprApplies: true,
    eventStatus: 'cmpuishown', cmpStatus: 'loaded', purpose: {consents: {}, legitimateInterests: {}},
    vendor: {consents: {}, legitimateInterests: {}}, publisher: {consents: {}, legitimateInterests: {}}};
  window.__tcfapi = function (command, version, callback) {
    if (command === 'addEventListener') { listeners.push(callback); callback(tcData, true); }
    else if (command === 'getTCData' || command === 'getInAppTCData') { callback(tcData, true); }
    else if (command === 'ping') { callback({gdprApplies: true, cmpLoaded: true, cmpStatus: 'loaded'}, true); }
    else { callback(null, false); }
  };
  window.loadTCFAPI = function (ready) { ready(); };
})();
