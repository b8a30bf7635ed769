#!/usr/bin/env python3
"""Stand-in for the consent SDK's server (com.jalbevik.androidmobileconsentsdk), for runs on this
machine: point the app at it with the consent.server setting, e.g.

    python3 stubs/consent-server/consent_server.py 8765 &
    JAVA_TOOL_OPTIONS=-Dconsent.server=http://127.0.0.1:8765 build/mvn -q -B test-compile exec:exec@start

It answers what the SDK asks (tools/SDKService.kt, tasks/LoadAssetsCoroutine.kt, AssetTools.kt):
  GET  /mobile?domain=D&country=C&state=S          geo: the country and state asked for, GDPR for EU countries
  GET  /api/content/D/configs?locale=L&...         the domain's consent configuration
  GET  /api/content/D/manifest?locale=L&...        the asset manifest: name, lastModified, link of each asset
  GET  /assets/D/trackers.json?page=N&size=M       the domain's trackers (domains/D.json, or domains/default.json), by pages
  GET  /assets/D/NAME.json                         the domain's other consent assets (parts of the same file)
  POST /api/v1/mobile/consents                     a consent report: kept in reports.jsonl beside this file
"""
import json, os, sys, time
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import urlparse, parse_qs

HERE = os.path.dirname(os.path.abspath(__file__))
EU = {'at', 'be', 'bg', 'hr', 'cy', 'cz', 'dk', 'ee', 'fi', 'fr', 'de', 'gr', 'hu', 'ie', 'it', 'lv', 'lt',
      'lu', 'mt', 'nl', 'pl', 'pt', 'ro', 'sk', 'si', 'es', 'se', 'is', 'li', 'no', 'gb'}
ASSETS = ['trackers.json', 'domain-config.json', 'consent-config.json', 'data.json']


def domain_data(domain):
    path = os.path.join(HERE, 'domains', domain + '.json')
    if not os.path.exists(path):
        path = os.path.join(HERE, 'domains', 'default.json')
    with open(path) as f:
        return json.load(f), int(os.path.getmtime(path) * 1000)


class Handler(BaseHTTPRequestHandler):
    def send_json(self, value, code=200):
        body = json.dumps(value, separators=(',', ':')).encode()
        self.send_response(code)
        self.send_header('Content-Type', 'application/json')
        self.send_header('Content-Length', str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def do_GET(self):
        url = urlparse(self.path)
        query = {k: v[0] for k, v in parse_qs(url.query).items()}
        parts = [p for p in url.path.split('/') if p]
        if parts == ['mobile']:
            country = query.get('country', '').lower()
            data, _ = domain_data(query.get('domain', ''))
            eu = country in EU
            return self.send_json({'country': country, 'state': query.get('state', '').lower(),
                                   'continent': 'eu' if eu else '', 'gdprApplies': str(eu).lower(),
                                   'behavior': 'expressed' if eu else 'implied', 'enableTcfOptout': 'false',
                                   'defaultCategory': data['categories'][0]['name']})
        if len(parts) == 4 and parts[:2] == ['api', 'content']:
            domain = parts[2]
            data, modified = domain_data(domain)
            if parts[3] == 'configs':
                return self.send_json({'attSupport': 'false', 'consentExpiration': str(data.get('consentExpirationDays', 390)),
                                       'assetBaseUrl': '', 'domain': domain, 'locale': query.get('locale', 'en'),
                                       'layoutManager': 'default', 'gcmSettings': json.dumps(data.get('gcmSettings', {})),
                                       'gcmDefaults': json.dumps(data['gcmDefaults']) if 'gcmDefaults' in data else None,
                                       'popUpDate': data.get('popUpDate'), 'popUpMsg': data.get('popUpMsg', '')})
            if parts[3] == 'manifest':
                base = 'http://%s/assets/%s/' % (self.headers['Host'], domain)
                eu = query.get('country', '').lower() in EU
                return self.send_json({'behavior': 'expressed' if eu else 'implied',
                                       'assets': [{'name': n, 'lastModified': modified, 'link': base + n} for n in ASSETS]})
        if len(parts) == 3 and parts[0] == 'assets' and parts[2] in ASSETS:
            data, _ = domain_data(parts[1])
            if parts[2] == 'trackers.json':
                page, size = int(query.get('page', 0)), int(query.get('size', 500))
                vendors = data['vendors'][page * size:(page + 1) * size]
                return self.send_json({'totalTrackers': len(data['vendors']), 'categories': data['categories'],
                                       'vendors': vendors})
            return self.send_json(data.get(parts[2][:-len('.json')], {}))
        self.send_json({'error': 'not found'}, 404)

    def do_POST(self):
        if urlparse(self.path).path != '/api/v1/mobile/consents':
            return self.send_json({'error': 'not found'}, 404)
        report = json.loads(self.rfile.read(int(self.headers.get('Content-Length', 0))) or b'{}')
        report['received'] = int(time.time() * 1000)
        with open(os.path.join(HERE, 'reports.jsonl'), 'a') as f:
            f.write(json.dumps(report) + '\n')
        self.send_response(201)
        self.send_header('Content-Length', '0')
        self.end_headers()


if __name__ == '__main__':
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8765
    ThreadingHTTPServer(('127.0.0.1', port), Handler).serve_forever()
