#!/usr/bin/env python3
"""Stand-in for the marketing SDK's servers (the configuration, Edge Network and Campaign servers
that stubs/com/adobe/marketing/mobile calls), for runs on this machine. The SDK stand-in sends every
request to the origin of its adobe.server setting (default http://127.0.0.1:8094):

    python3 stubs/adobe-server/adobe_server.py 8094

It answers what the SDK sends (internal/configuration/ConfigurationExtension, EdgeExtension,
campaignclassic/internal/CampaignClassicExtension), from adobe.json beside this file:
  GET  /APP_ID.json                              the configuration initSdk fetches (adobe.json "configuration")
  POST /ee/v1/interact?configId=C&requestId=R    Edge events: a personalization request gets the decisions of its
                                                 scopes (adobe.json "decisions"); other events (proposition
                                                 displays and clicks) are kept
  GET  /r/?id=hMESSAGE,DELIVERY,1|2              push receipt (1) or click (2) tracking: kept
  POST /nms/mobile/1/registerAndroid.jssp        a push registration (form): kept, by device
  GET  /hits                                     what was kept: tracking, interactions, registrations
A request it does not know, or with a wrong datastream, key or form, gets an error status with a JSON body.
"""
import json, os, re, sys, threading, time
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import urlparse, parse_qs

HERE = os.path.dirname(os.path.abspath(__file__))
LOCK = threading.Lock()
KEPT = {'tracking': [], 'interactions': [], 'registrations': {}}


def data():
    with open(os.path.join(HERE, 'adobe.json')) as f:
        return json.load(f)


def propositions(scopes, decisions):
    found = []
    for scope in scopes:
        decision = decisions.get(scope)
        if decision is None:
            continue
        items = [{'id': o['id'], 'data': {'id': o['id'], 'format': 'application/json', 'content': o['content']}}
                 for o in decision['offers']]
        found.append({'id': 'proposition-' + scope, 'scope': scope,
                      'scopeDetails': {'activity': {'id': decision['activity']}}, 'items': items})
    return found


class Handler(BaseHTTPRequestHandler):
    def send_json(self, value, code=200):
        body = json.dumps(value, separators=(',', ':')).encode()
        self.send_response(code)
        self.send_header('Content-Type', 'application/json')
        self.send_header('Content-Length', str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def error(self, code, title):
        self.send_json({'status': code, 'title': title, 'path': self.path}, code)

    def body(self):
        return self.rfile.read(int(self.headers.get('Content-Length', 0)))

    def do_GET(self):
        url = urlparse(self.path)
        query = {k: v[0] for k, v in parse_qs(url.query).items()}
        if url.path == '/hits':
            with LOCK:
                return self.send_json({'tracking': KEPT['tracking'], 'interactions': KEPT['interactions'],
                                       'registrations': list(KEPT['registrations'].values())})
        if url.path == '/r/':
            match = re.fullmatch(r'h([0-9a-f]+),([^,]+),([12])', query.get('id', ''))
            if not match:
                return self.error(400, 'tracking id is not h<message id>,<delivery id>,<1|2>')
            hit = {'messageId': str(int(match.group(1), 16)), 'deliveryId': match.group(2),
                   'action': 'receive' if match.group(3) == '1' else 'click', 'received': int(time.time() * 1000)}
            with LOCK:
                KEPT['tracking'].append(hit)
            self.send_response(200)
            self.send_header('Content-Length', '0')
            return self.end_headers()
        match = re.fullmatch(r'/([^/]+)\.json', url.path)
        if match:
            return self.send_json(data()['configuration'])
        self.error(404, 'not found')

    def do_POST(self):
        url = urlparse(self.path)
        query = {k: v[0] for k, v in parse_qs(url.query).items()}
        config = data()
        if url.path == '/ee/v1/interact':
            if query.get('configId') != config['configuration']['edge.configId']:
                return self.error(400, 'unknown datastream ' + query.get('configId', ''))
            try:
                events = json.loads(self.body())['events']
            except (ValueError, KeyError, TypeError):
                return self.error(400, 'body is not an Edge request with events')
            handles = []
            for index, event in enumerate(events):
                scopes = (event.get('query') or {}).get('personalization', {}).get('decisionScopes')
                if scopes is not None:
                    handles.append({'type': 'personalization:decisions', 'eventIndex': index,
                                    'payload': propositions(scopes, config['decisions'])})
                else:
                    with LOCK:
                        KEPT['interactions'].append(event)
            return self.send_json({'requestId': query.get('requestId'), 'handle': handles})
        if url.path == '/nms/mobile/1/registerAndroid.jssp':
            form = {k: v[0] for k, v in parse_qs(self.body().decode()).items()}
            if not form.get('registrationToken') or not form.get('deviceUuid'):
                return self.error(400, 'registrationToken and deviceUuid are required')
            if form.get('mobileAppUuid') != config['configuration']['campaignclassic.android.integrationKey']:
                return self.error(403, 'unknown integration key')
            form['received'] = int(time.time() * 1000)
            with LOCK:
                KEPT['registrations'][form['deviceUuid']] = form
            return self.send_json({'registered': form['deviceUuid']})
        self.error(404, 'not found')


if __name__ == '__main__':
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8094
    ThreadingHTTPServer(('127.0.0.1', port), Handler).serve_forever()
